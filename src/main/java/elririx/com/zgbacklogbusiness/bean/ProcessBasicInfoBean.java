/*
 * Serializable header data for one process instance: id, title, applicant name and code,
 * department, phone, email and start time. Accessors store values unchanged with no checks, and
 * the order of the getters does not follow the order of the fields.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

public class ProcessBasicInfoBean implements Serializable{

    private String procInstId;// 流程实例id

    private String procInstTitle;// 流程实例标题

    private String procInstStartUser;// 流程实例申请人

    private String departmentName;//其他人 部门名字

    /**
     * Kept as a String, so leading zeros and symbols are kept as given.
     */
    private String phone;//申请人联系方式

    private String email; // 邮箱

    /**
     * Stored as text and never parsed.
     */
    private String startTime;//其他人 申请时间

    /**
     * Stored apart from procInstStartUser; no code here sets one from the other.
     */
    private String procInstStartUserCode;


    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getProcInstStartUser() {
        return procInstStartUser;
    }

    public void setProcInstStartUser(String procInstStartUser) {
        this.procInstStartUser = procInstStartUser;
    }

    public String getProcInstStartUserCode() {
        return procInstStartUserCode;
    }

    public void setProcInstStartUserCode(String procInstStartUserCode) {
        this.procInstStartUserCode = procInstStartUserCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getProcInstTitle() {
        return procInstTitle;
    }

    public void setProcInstTitle(String procInstTitle) {
        this.procInstTitle = procInstTitle;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
