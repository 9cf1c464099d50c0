/*
 * Holds one client row: a code, a short name and a full name, plus four money figures kept as
 * strings. Each getter returns exactly what its setter last stored. Nothing is parsed, validated
 * or computed here, so unset fields stay null.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;

public class ClientBean implements Serializable {
    /**
     * These three identifiers are set independently. No rule here keeps them consistent or
     * requires any of them to be present.
     */
    private String tcTrCode;
    private String tcTrName;
    private String tcTrFullname;

    /**
     * #	应收余额 	balance
     * #	应收授信逾期金额	days
     * #	应收超期额度 	fixedLimit
     * #	应收临时额度 	temporaryLimit
     */
    private String balance;
    /**
     * Kept as a String like the other figures, so any sum or comparison must parse it first. A
     * null or non-numeric value fails at that point, not when it is set.
     */
    private String days;
    private String fixedLimit;
    private String temporaryLimit;

    public String getTcTrCode() {
        return tcTrCode;
    }

    public void setTcTrCode(String tcTrCode) {
        this.tcTrCode = tcTrCode;
    }

    public String getTcTrName() {
        return tcTrName;
    }

    public void setTcTrName(String tcTrName) {
        this.tcTrName = tcTrName;
    }

    public String getTcTrFullname() {
        return tcTrFullname;
    }

    public void setTcTrFullname(String tcTrFullname) {
        this.tcTrFullname = tcTrFullname;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFixedLimit() {
        return fixedLimit;
    }

    public void setFixedLimit(String fixedLimit) {
        this.fixedLimit = fixedLimit;
    }

    public String getTemporaryLimit() {
        return temporaryLimit;
    }

    public void setTemporaryLimit(String temporaryLimit) {
        this.temporaryLimit = temporaryLimit;
    }
}
