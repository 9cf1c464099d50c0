/*
 * Holds one supplier row with two code, name and fullname groups (le* and tsTr*), four amount
 * strings, a quantity string and a selection flag. Values are stored and returned unchanged, with
 * no parsing or checks. A null field was never set or was set to null.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class SupplierBean implements Serializable {
    /**
     * The le* and tsTr* groups are set independently, and nothing here links or compares them.
     */
    private String leCode;
    private String leName;
    private String leFullname;
    private String tsTrCode;
    private String tsTrName;
    private String tsTrFullname;
    private String endingOverpayAmt;  //#	    预付余额
    private String receiptNoticeUninvoicedAmt; //# 应付余额
    private String creditAmt;  //#	    承兑在用
    private String creditTempAmt;  //#	        临时额度
    /**
     * Stored independently of receiptNoticeUninvoicedAmt, so changing one leaves the other as it
     * was.
     */
    private String receiptNoticeUninvoicedQty;

    /**
     * Defaults to false for each new instance. It is reached through isSelected() and
     * setSelected(), which gives the bean property name selected.
     */
    private boolean isSelected = false;

    public String getLeCode() {
        return leCode;
    }

    public void setLeCode(String leCode) {
        this.leCode = leCode;
    }

    public String getLeName() {
        return leName;
    }

    public void setLeName(String leName) {
        this.leName = leName;
    }

    public String getLeFullname() {
        return leFullname;
    }

    public void setLeFullname(String leFullname) {
        this.leFullname = leFullname;
    }

    public String getTsTrCode() {
        return tsTrCode;
    }

    public void setTsTrCode(String tsTrCode) {
        this.tsTrCode = tsTrCode;
    }

    public String getTsTrName() {
        return tsTrName;

    }

    public void setTsTrName(String tsTrName) {
        this.tsTrName = tsTrName;
    }

    public String getTsTrFullname() {
        return tsTrFullname;
    }

    public void setTsTrFullname(String tsTrFullname) {
        this.tsTrFullname = tsTrFullname;
    }

    /**
     * Each amount getter returns the raw string, so callers summing rows must parse it and deal
     * with null or non-numeric values themselves.
     */
    public String getEndingOverpayAmt() {
        return endingOverpayAmt;
    }

    public void setEndingOverpayAmt(String endingOverpayAmt) {
        this.endingOverpayAmt = endingOverpayAmt;
    }

    public String getReceiptNoticeUninvoicedAmt() {
        return receiptNoticeUninvoicedAmt;
    }

    public void setReceiptNoticeUninvoicedAmt(String receiptNoticeUninvoicedAmt) {
        this.receiptNoticeUninvoicedAmt = receiptNoticeUninvoicedAmt;
    }

    public String getCreditAmt() {
        return creditAmt;
    }

    public void setCreditAmt(String creditAmt) {
        this.creditAmt = creditAmt;
    }

    public String getCreditTempAmt() {
        return creditTempAmt;
    }

    public void setCreditTempAmt(String creditTempAmt) {
        this.creditTempAmt = creditTempAmt;
    }

    public String getReceiptNoticeUninvoicedQty() {
        return receiptNoticeUninvoicedQty;
    }

    public void setReceiptNoticeUninvoicedQty(String receiptNoticeUninvoicedQty) {
        this.receiptNoticeUninvoicedQty = receiptNoticeUninvoicedQty;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
