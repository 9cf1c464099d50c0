/*
 * Carries one department's occupation figures as display strings, plus a department code and a
 * boolean UI flag. All values are stored and returned unchanged, and nothing checks that the
 * individual figures add up to totalOccupation.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class FinFundOccupyOutDto implements Serializable {

    private String deptName; //部门名称
    private String fundOccupation;  //资金占用
    private String paidAcceptance; //已兑付银行承兑票
    private String creditOccupation;  //赊销占用
    private String totalOccupation;  //资金占用合计
    /**
     * Set independently of deptName; nothing here checks that the two refer to the same
     * department.
     */
    private String deptCode;
    /**
     * Starts false for every new instance. The accessors isShowMore() and setShowMore() expose it
     * as a bean property named showMore, not isShowMore.
     */
    private boolean isShowMore = false;


    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFundOccupation() {
        return fundOccupation;
    }

    public void setFundOccupation(String fundOccupation) {
        this.fundOccupation = fundOccupation;
    }

    public String getPaidAcceptance() {
        return paidAcceptance;
    }

    public void setPaidAcceptance(String paidAcceptance) {
        this.paidAcceptance = paidAcceptance;
    }

    public String getCreditOccupation() {
        return creditOccupation;
    }

    public void setCreditOccupation(String creditOccupation) {
        this.creditOccupation = creditOccupation;
    }

    public String getTotalOccupation() {
        return totalOccupation;
    }

    public void setTotalOccupation(String totalOccupation) {
        this.totalOccupation = totalOccupation;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
