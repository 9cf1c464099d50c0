/*
 * Carries four totals, purchase and sales weight and amount, as strings, with no link to the rows
 * they summarise.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class PurchaseAndSalesSumFeed implements Serializable {
    /**
     * Stored exactly as set, with no summing, parsing or formatting here. Keeping these totals
     * consistent with any row data is the caller's job, and unset values are null.
     */
    private String sumPurchaseWeight;
    private String sumPurchaseAmt;
    private String sumSalesWeight;
    private String sumSalesAmt;

    public String getSumPurchaseWeight() {
        return sumPurchaseWeight;
    }

    public void setSumPurchaseWeight(String sumPurchaseWeight) {
        this.sumPurchaseWeight = sumPurchaseWeight;
    }

    public String getSumPurchaseAmt() {
        return sumPurchaseAmt;
    }

    public void setSumPurchaseAmt(String sumPurchaseAmt) {
        this.sumPurchaseAmt = sumPurchaseAmt;
    }

    public String getSumSalesWeight() {
        return sumSalesWeight;
    }

    public void setSumSalesWeight(String sumSalesWeight) {
        this.sumSalesWeight = sumSalesWeight;
    }

    public String getSumSalesAmt() {
        return sumSalesAmt;
    }

    public void setSumSalesAmt(String sumSalesAmt) {
        this.sumSalesAmt = sumSalesAmt;
    }
}
