/*
 * Holds one flat record of codes and names for le, site, it and wh, plus unit fields and two
 * available quantities, as a mutable JavaBean that implements Serializable. Each field is private
 * and is reached only through its own getter and setter, which store and return the value
 * unchanged with no validation, trimming or conversion. There is no constructor, so each String
 * starts as null and pkid as 0 until its setter is called.
 */
package com.zg.storesbusiness.bean;

import java.io.Serializable;

public class StoresDetalBean implements Serializable {

    /**
     * A primitive int, so a bean whose key was never set reads as 0, not null, and a real key of 0
     * looks the same.
     */
    private int pkid;
    /**
     * Each code, name and full-name group (le, site, wh) is stored independently, so calling one
     * setter alone does not bring the other fields of its group into step.
     */
    private String leCode;
    private String leName;
    private String leFullname;
    private String siteCode;
    private String siteName;
    private String siteFullname;
    private String itName;
    private String itDesc;
    private String itIcCode;
    private String itIcName;
    private String itMatCode;
    private String itMatName;
    private String itSpec;
    /**
     * bum and aum are tied to bumText and aumText only by name; setting one of a pair leaves the
     * other as it was.
     */
    private String bum;
    private String aum;
    private String bumText;
    private String aumText;
    private String whCode;
    private String whName;
    private String whFullname;
    /**
     * tenantCode is kept like the other fields; the bean neither checks it nor fills it in.
     */
    private String tenantCode;
    /**
     * Both available quantities are Strings, so they hold whatever text was set, such as "12.5",
     * "" or null, and a caller must parse them before doing arithmetic.
     */
    private String availableBQty;
    private String availableAQty;

    public String getAvailableBQty() {
        return availableBQty;
    }

    /**
     * Stores the reference as given, null included; every setter in this class assigns its
     * argument the same way.
     */
    public void setAvailableBQty(String availableBQty) {
        this.availableBQty = availableBQty;
    }

    public String getAvailableAQty() {
        return availableAQty;
    }

    public void setAvailableAQty(String availableAQty) {
        this.availableAQty = availableAQty;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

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

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteFullname() {
        return siteFullname;
    }

    public void setSiteFullname(String siteFullname) {
        this.siteFullname = siteFullname;
    }



    public String getItName() {
        return itName;
    }

    public void setItName(String itName) {
        this.itName = itName;
    }

    public String getItDesc() {
        return itDesc;
    }

    public void setItDesc(String itDesc) {
        this.itDesc = itDesc;
    }

    public String getItIcCode() {
        return itIcCode;
    }

    public void setItIcCode(String itIcCode) {
        this.itIcCode = itIcCode;
    }

    public String getItIcName() {
        return itIcName;
    }

    public void setItIcName(String itIcName) {
        this.itIcName = itIcName;
    }

    public String getItMatCode() {
        return itMatCode;
    }

    public void setItMatCode(String itMatCode) {
        this.itMatCode = itMatCode;
    }

    public String getItMatName() {
        return itMatName;
    }

    public void setItMatName(String itMatName) {
        this.itMatName = itMatName;
    }

    public String getItSpec() {
        return itSpec;
    }

    public void setItSpec(String itSpec) {
        this.itSpec = itSpec;
    }

    public String getBum() {
        return bum;
    }

    public void setBum(String bum) {
        this.bum = bum;
    }

    public String getAum() {
        return aum;
    }

    public void setAum(String aum) {
        this.aum = aum;
    }

    public String getBumText() {
        return bumText;
    }

    public void setBumText(String bumText) {
        this.bumText = bumText;
    }

    public String getAumText() {
        return aumText;
    }

    public void setAumText(String aumText) {
        this.aumText = aumText;
    }

    public String getWhCode() {
        return whCode;
    }

    public void setWhCode(String whCode) {
        this.whCode = whCode;
    }

    public String getWhName() {
        return whName;
    }

    public void setWhName(String whName) {
        this.whName = whName;
    }

    public String getWhFullname() {
        return whFullname;
    }

    public void setWhFullname(String whFullname) {
        this.whFullname = whFullname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }


}
