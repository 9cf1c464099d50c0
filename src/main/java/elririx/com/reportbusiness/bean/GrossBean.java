/*
 * Holds one department's gross-profit breakdown: a total and five categories, each an amount
 * string paired with a Qty string, plus an ordering index and a selection flag. Getters and
 * setters store values unchanged, with no parsing or summing, so nothing guarantees that the five
 * parts add up to total. Unset strings stay null, deptIndex starts at 0 and isSelected starts at
 * false.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class GrossBean implements Serializable{
    private String deptCode;     //部门代码
    private String deptName;     //部门名称
    /**
     * A primitive int, so an instance whose index was never set reads 0, which cannot be told
     * apart from a real index of 0.
     */
    private int deptIndex;
    private String total;        // 毛利总额
    /**
     * Each Qty field sits beside its amount field but is a separate string, so setting one never
     * updates the other.
     */
    private String totalQty;        // 毛利总额 Qty
    private String conf;         // 已配货毛利
    private String confQty;         // 已配货毛利 Qty
    private String noConf;       // 未配货毛利
    private String noConfQty;       // 未配货毛利 Qty
    private String unassigned;   // 未分配效益毛利
    private String unassignedQty;   // 未分配效益毛利 Qty
    private String intransit;    // 在途毛利
    private String intransitQty;    // 在途毛利 Qty
    private String advanceSale;  // 预计销售毛利
    private String advanceSaleQty;  // 预计销售毛利 Qty
    /**
     * Reached through isSelected() and setSelected(), so its bean property name is selected. The
     * default of false means a fresh row starts unselected.
     */
    private boolean isSelected =false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getDeptIndex() {
        return deptIndex;
    }

    public void setDeptIndex(int deptIndex) {
        this.deptIndex = deptIndex;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public String getNoConf() {
        return noConf;
    }

    public void setNoConf(String noConf) {
        this.noConf = noConf;
    }

    public String getUnassigned() {
        return unassigned;
    }

    public void setUnassigned(String unassigned) {
        this.unassigned = unassigned;
    }

    public String getIntransit() {
        return intransit;
    }

    public void setIntransit(String intransit) {
        this.intransit = intransit;
    }

    public String getAdvanceSale() {
        return advanceSale;
    }

    public void setAdvanceSale(String advanceSale) {
        this.advanceSale = advanceSale;
    }

    /**
     * The Qty accessors are grouped after the amount accessors, but each one still reads and
     * writes only its own field.
     */
    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getConfQty() {
        return confQty;
    }

    public void setConfQty(String confQty) {
        this.confQty = confQty;
    }

    public String getNoConfQty() {
        return noConfQty;
    }

    public void setNoConfQty(String noConfQty) {
        this.noConfQty = noConfQty;
    }

    public String getUnassignedQty() {
        return unassignedQty;
    }

    public void setUnassignedQty(String unassignedQty) {
        this.unassignedQty = unassignedQty;
    }

    public String getIntransitQty() {
        return intransitQty;
    }

    public void setIntransitQty(String intransitQty) {
        this.intransitQty = intransitQty;
    }

    public String getAdvanceSaleQty() {
        return advanceSaleQty;
    }

    public void setAdvanceSaleQty(String advanceSaleQty) {
        this.advanceSaleQty = advanceSaleQty;
    }
}
