/*
 * Serializable sign-on result: the login ticket, the account's phone, name, work number and id,
 * the company name and icon URL, and a nested Employee record. Every field has a plain getter and
 * setter; nothing here validates, derives or normalises values, so an absent value stays null.
 */
package zg.com.android.login.bean;

import java.io.Serializable;

/**
 * 单点登录结果
 */
public class SSoBean implements Serializable {

    /**
     * 手机号
     */
    private String tel;

    /**
     * 登录票据
     */
    private String ticket;

    /**
     * 用户姓名
     */
    private String accountName;

    /**
     * 用户工号
     */
    private String account;

    /**
     * 用户 Id
     */
    private String accountPkid;

    /**
     * 企业名字
     */
    private String companyName;

    /**
     * 企业图标地址
     */
    private String appCompanyIcon;

    /**
     * Only non-String field; Java serialization of this bean also writes the Employee, which
     * therefore has to be Serializable itself, as it is.
     */
    private Employee employee;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountPkid() {
        return accountPkid;
    }

    public void setAccountPkid(String accountPkid) {
        this.accountPkid = accountPkid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAppCompanyIcon() {
        return appCompanyIcon;
    }

    public void setAppCompanyIcon(String appCompanyIcon) {
        this.appCompanyIcon = appCompanyIcon;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
