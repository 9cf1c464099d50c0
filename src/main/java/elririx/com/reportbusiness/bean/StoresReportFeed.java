/*
 * Wraps StoresReportBean rows with a total and overall unassigned A and B quantities, all stored
 * as strings exactly as set.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class StoresReportFeed implements Serializable {
  /**
   * Nothing here derives total or the two quantity totals from rows, so they can differ from the
   * list contents. rows holds the caller's list itself.
   */
  private String total;
  private String totalUnassignedBQty;
  private String totalUnassignedAQty;
  private List<StoresReportBean> rows;

  public List<StoresReportBean> getRows() {
    return rows;
  }

  public void setRows(List<StoresReportBean> rows) {
    this.rows = rows;
  }

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public String getTotalUnassignedBQty() {
    return totalUnassignedBQty;
  }

  public void setTotalUnassignedBQty(String totalUnassignedBQty) {
    this.totalUnassignedBQty = totalUnassignedBQty;
  }

  public String getTotalUnassignedAQty() {
    return totalUnassignedAQty;
  }

  public void setTotalUnassignedAQty(String totalUnassignedAQty) {
    this.totalUnassignedAQty = totalUnassignedAQty;
  }
}
