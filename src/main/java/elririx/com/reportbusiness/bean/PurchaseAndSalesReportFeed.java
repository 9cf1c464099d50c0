/*
 * Serializable page of report results holding the rows of this page and the total count as a
 * string.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 采销报表的一页：rows 为本页的人员行，total 为符合条件的总行数（用于计算总页数）
 */
public class PurchaseAndSalesReportFeed implements Serializable {

    /**
     * total is a String, so any page-count arithmetic must parse it first; this class does not
     * check for null or non-numeric text.
     */
    private String total;

    private List<PurchaseAndSalesBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PurchaseAndSalesBean> getRows() {
        return rows;
    }

    public void setRows(List<PurchaseAndSalesBean> rows) {
        this.rows = rows;
    }
}
