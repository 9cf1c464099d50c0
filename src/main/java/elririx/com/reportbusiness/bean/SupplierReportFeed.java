/*
 * Carries a supplier report response: the record count as a string, one list of SupplierBean rows,
 * and a SumData block of summed amounts, each reached through plain getters and setters. Every
 * amount is kept as a string, so any arithmetic or formatting happens in the code that reads it.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class SupplierReportFeed implements Serializable {
    private String total;//数据的记录数
    private List<SupplierBean> rows;
    private SumData sumData;

    /**
     * SumData is an inner class, not a static one, so each instance belongs to an enclosing
     * SupplierReportFeed; code outside this class must create it as feed.new SumData().
     */
    public class SumData implements Serializable {
        private String totalOverpayAmt;
        private String totalUninvoicedAmt;
        private String totalCreditAmt;
        private String totalCreditTempAmt;

        public String getTotalOverpayAmt() {
            return totalOverpayAmt;
        }

        public void setTotalOverpayAmt(String totalOverpayAmt) {
            this.totalOverpayAmt = totalOverpayAmt;
        }

        public String getTotalUninvoicedAmt() {
            return totalUninvoicedAmt;
        }

        public void setTotalUninvoicedAmt(String totalUninvoicedAmt) {
            this.totalUninvoicedAmt = totalUninvoicedAmt;
        }

        public String getTotalCreditAmt() {
            return totalCreditAmt;
        }

        public void setTotalCreditAmt(String totalCreditAmt) {
            this.totalCreditAmt = totalCreditAmt;
        }

        public String getTotalCreditTempAmt() {
            return totalCreditTempAmt;
        }

        public void setTotalCreditTempAmt(String totalCreditTempAmt) {
            this.totalCreditTempAmt = totalCreditTempAmt;
        }
    }
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<SupplierBean> getRows() {
        return rows;
    }

    public void setRows(List<SupplierBean> rows) {
        this.rows = rows;
    }

    public SumData getSumData() {
        return sumData;
    }

    public void setSumData(SumData sumData) {
        this.sumData = sumData;
    }
}
