/*
 * Serializable description of one process instance: ids, titles, category, definition name,
 * starter account and name, status, start time and proxy fields. Every field is a String and is
 * stored as given. No formats are parsed or checked, so start time and status mean whatever the
 * producer wrote.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

public class FlowInstanceBean implements Serializable {

    private String procInstId;
    private String procInstTitle;

    private String category; // 流程类别
    /**
     * The task id is kept next to procInstId. ApproveRequestParam carries the same two ids.
     */
    private String taskId;
    private String categoryName;
    private String procDefName;  /// 流程类型

    private String procStartUser; //申请人账号
    private String procStartName; // 申请人名字

    /**
     * A String, so callers must compare it by content.
     */
    private String type;//  流程实例状态

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getProcInstTitle() {
        return procInstTitle;
    }

    public void setProcInstTitle(String procInstTitle) {
        this.procInstTitle = procInstTitle;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProcDefName() {
        return procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public String getProcStartUser() {
        return procStartUser;
    }

    public void setProcStartUser(String procStartUser) {
        this.procStartUser = procStartUser;
    }

    public String getProcStartName() {
        return procStartName;
    }

    public void setProcStartName(String procStartName) {
        this.procStartName = procStartName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A separate field from procInstTitle. Nothing here links or syncs the two.
     */
    private String procTitle;

    /**
     * Stored as text in whatever format was supplied; it is never parsed.
     */
    private String procStartTime;

    public String getProcTitle() {
        return procTitle;
    }

    public void setProcTitle(String procTitle) {
        this.procTitle = procTitle;
    }

    public String getProcStartTime() {
        return procStartTime;
    }

    public void setProcStartTime(String procStartTime) {
        this.procStartTime = procStartTime;
    }

    /**
     * Held as a String rather than a boolean, so any value can be stored.
     */
    private String isAgent;// 是否是代理

    private String beAgentUser;// 被代理人getUserCode

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getBeAgentUser() {
        return beAgentUser;
    }

    public void setBeAgentUser(String beAgentUser) {
        this.beAgentUser = beAgentUser;
    }
}
