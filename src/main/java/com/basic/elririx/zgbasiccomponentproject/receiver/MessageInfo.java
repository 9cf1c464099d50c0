package com.basic.elririx.zgbasiccomponentproject.receiver;

import java.io.Serializable;

/**
 * Serializable holder for the fields of a push message's extra JSON string. MyReceiver fills it
 * with Gson from the notification extra. It uses msg as the notification title, and the process,
 * task, type and agent fields as route parameters when a notification is opened. Every field is a
 * String with a plain getter and setter. No field has a name annotation, so Gson matches JSON keys
 * to field names exactly, including the underscore in sale_contract.
 */
public class MessageInfo implements Serializable {

    /**
     * msg : string
     * targeturl : string
     * noticeType : string
     * customerId : string
     * proInstId : string
     * procDefKey : string
     * procDefName : string
     * sale_contract : string
     */

    private String msg;
    /**
     * Gson fills this like every other field, but MyReceiver never reads it.
     */
    private String targeturl;
    private String noticeType;
    private String customerId;
    /**
     * MyReceiver passes this value to the detail route under the differently spelled key
     * procInstId.
     */
    private String proInstId;
    private String procDefKey;
    /**
     * MyReceiver passes this value to the detail route under the key title.
     */
    private String procDefName;
    private String sale_contract;
    /**
     * This field and the ones below are absent from the key list in the Javadoc above. Gson still
     * fills each one when the JSON carries a key with the same exact name.
     */
    private String searchType;
    private String taskId;
    /**
     * Kept as a String, not a boolean, so the route receives whatever text the JSON carried.
     */
    private String isAgent;
    private String beAgentUser;
    private String type;





    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTargeturl() {
        return targeturl;
    }

    public void setTargeturl(String targeturl) {
        this.targeturl = targeturl;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getProInstId() {
        return proInstId;
    }

    public void setProInstId(String proInstId) {
        this.proInstId = proInstId;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public String getSale_contract() {
        return sale_contract;
    }

    public void setSale_contract(String sale_contract) {
        this.sale_contract = sale_contract;
    }


    public String getProcDefName() {
        return procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
