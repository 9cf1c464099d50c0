/*
 * Groups per-department occupation rows (FinFundOccupyOutDto) with four grand totals and a report
 * date. The totals are strings supplied by the caller and are not derived from the list. If the
 * list and the totals are set separately, they can disagree.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class FinFundBean implements Serializable{

    private String totalFundOccupation;
    private String totalPaidAcceptance;
    private String totalCreditOccupation;
    private String totalTotalOccupation;
    /**
     * A free-form string: no date format is checked or parsed here.
     */
    private String reportDate;
    /**
     * The setter keeps the passed list itself and the getter hands that same list back, so edits
     * made through either reference affect this bean. The field is null until set.
     */
    private List<FinFundOccupyOutDto> finFundOccupyList ;

    public String getTotalFundOccupation() {
        return totalFundOccupation;
    }

    public void setTotalFundOccupation(String totalFundOccupation) {
        this.totalFundOccupation = totalFundOccupation;
    }

    public String getTotalPaidAcceptance() {
        return totalPaidAcceptance;
    }

    public void setTotalPaidAcceptance(String totalPaidAcceptance) {
        this.totalPaidAcceptance = totalPaidAcceptance;
    }

    public String getTotalCreditOccupation() {
        return totalCreditOccupation;
    }

    public void setTotalCreditOccupation(String totalCreditOccupation) {
        this.totalCreditOccupation = totalCreditOccupation;
    }

    public String getTotalTotalOccupation() {
        return totalTotalOccupation;
    }

    public void setTotalTotalOccupation(String totalTotalOccupation) {
        this.totalTotalOccupation = totalTotalOccupation;
    }

    public List<FinFundOccupyOutDto> getFinFundOccupyList() {
        return finFundOccupyList;
    }

    public void setFinFundOccupyList(List<FinFundOccupyOutDto> finFundOccupyList) {
        this.finFundOccupyList = finFundOccupyList;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
