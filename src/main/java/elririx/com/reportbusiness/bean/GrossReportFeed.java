/*
 * Bundles GrossBean rows for one year with a sum for each of the six gross-profit measures, in
 * both amount and Qty form. Every value is stored as the caller gives it. The feed neither
 * computes the sums from rows nor checks them against the rows, so a caller that edits rows must
 * also update the matching sum.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class GrossReportFeed implements Serializable {
  /**
   * Kept as a string; no range or format check is made.
   */
  private String year; // 年
  /**
   * Each xxxSum and xxxSumQty pair lines up by name with GrossBean's xxx and xxxQty fields, for
   * example totalSum with total and confSum with conf.
   */
  private String totalSum; // 毛利总额
  private String totalSumQty; // 毛利总额 Qty
  private String confSum; // 已配货毛利
  private String confSumQty; // 已配货毛利 Qty
  private String noConfSum; // 未配货毛利
  private String noConfSumQty; // 未配货毛利 Qty
  private String unassignedSum; // 未分配毛利
  private String unassignedSumQty; // 未分配毛利 Qty
  private String intransitSum; // 在途毛利
  private String intransitSumQty; // 在途毛利 Qty
  private String advanceSaleSum; // 预计销售毛利
  private String advanceSaleSumQty; // 预计销售毛利 Qty
  /**
   * Holds the list passed to setRows itself, not a copy, so outside changes to that list appear
   * here. The field is null until set.
   */
  private List<GrossBean> rows;

  public List<GrossBean> getRows() {
    return rows;
  }

  /**
   * Accepts null or empty lists without complaint, so callers iterating getRows() must handle
   * null.
   */
  public void setRows(List<GrossBean> rows) {
    this.rows = rows;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public String getTotalSum() {
    return totalSum;
  }

  public void setTotalSum(String totalSum) {
    this.totalSum = totalSum;
  }

  public String getConfSum() {
    return confSum;
  }

  public void setConfSum(String confSum) {
    this.confSum = confSum;
  }

  public String getNoConfSum() {
    return noConfSum;
  }

  public void setNoConfSum(String noConfSum) {
    this.noConfSum = noConfSum;
  }

  public String getUnassignedSum() {
    return unassignedSum;
  }

  public void setUnassignedSum(String unassignedSum) {
    this.unassignedSum = unassignedSum;
  }

  public String getIntransitSum() {
    return intransitSum;
  }

  public void setIntransitSum(String intransitSum) {
    this.intransitSum = intransitSum;
  }

  public String getAdvanceSaleSum() {
    return advanceSaleSum;
  }

  public void setAdvanceSaleSum(String advanceSaleSum) {
    this.advanceSaleSum = advanceSaleSum;
  }

  public String getTotalSumQty() {
    return totalSumQty;
  }

  public void setTotalSumQty(String totalSumQty) {
    this.totalSumQty = totalSumQty;
  }

  public String getConfSumQty() {
    return confSumQty;
  }

  public void setConfSumQty(String confSumQty) {
    this.confSumQty = confSumQty;
  }

  public String getNoConfSumQty() {
    return noConfSumQty;
  }

  public void setNoConfSumQty(String noConfSumQty) {
    this.noConfSumQty = noConfSumQty;
  }

  public String getUnassignedSumQty() {
    return unassignedSumQty;
  }

  public void setUnassignedSumQty(String unassignedSumQty) {
    this.unassignedSumQty = unassignedSumQty;
  }

  public String getIntransitSumQty() {
    return intransitSumQty;
  }

  public void setIntransitSumQty(String intransitSumQty) {
    this.intransitSumQty = intransitSumQty;
  }

  public String getAdvanceSaleSumQty() {
    return advanceSaleSumQty;
  }

  public void setAdvanceSaleSumQty(String advanceSaleSumQty) {
    this.advanceSaleSumQty = advanceSaleSumQty;
  }
}
