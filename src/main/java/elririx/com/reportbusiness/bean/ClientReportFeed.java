/*
 * Wraps a list of ClientBean rows with a total and a footer of column sums, forming one result.
 * Each part is stored exactly as given. The feed does not count the rows to fill total or add up
 * their amounts for the footer, so whoever builds it must keep the three in step.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ClientReportFeed implements Serializable {
    private String total;
    private List<ClientBean> rows;
    private BalanceSum footer;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ClientBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getRows().
     */
    public void setRows(List<ClientBean> rows) {
        this.rows = rows;
    }

    public BalanceSum getFooter() {
        return footer;
    }

    public void setFooter(BalanceSum footer) {
        this.footer = footer;
    }


    /**
     * Declared as a non-static inner class, so a BalanceSum can only be created from an existing
     * ClientReportFeed, as in feed.new BalanceSum(), and carries a hidden reference to that feed.
     * Its four sums are plain strings that nothing here computes from the rows.
     */
    public class BalanceSum implements Serializable {
        private String balanceSum;
        private String daysSum;
        private String limitSum;
        private String temporaryLimitSum;

        public String getBalanceSum() {
            return balanceSum;
        }

        public void setBalanceSum(String balanceSum) {
            this.balanceSum = balanceSum;
        }

        public String getDaysSum() {
            return daysSum;
        }

        public void setDaysSum(String daysSum) {
            this.daysSum = daysSum;
        }

        public String getLimitSum() {
            return limitSum;
        }

        public void setLimitSum(String limitSum) {
            this.limitSum = limitSum;
        }

        public String getTemporaryLimitSum() {
            return temporaryLimitSum;
        }

        public void setTemporaryLimitSum(String temporaryLimitSum) {
            this.temporaryLimitSum = temporaryLimitSum;
        }
    }
}
