/*
 * Serializable container for the parameters of one approval action. It holds the session ticket,
 * process instance and task ids, the operation status, a note, a transfer target, attached
 * FileBean items and the proxy fields. Getters and setters store values unchanged and do no
 * checks, so any field can be null.
 */
package elririx.com.zgbacklogbusiness.bean;

import com.zg.commonbusiness.bean.FileBean;

import java.io.Serializable;
import java.util.List;

public class ApproveRequestParam implements Serializable {

    private String sso_ticket;
    private String procInstId;
    private String taskId;
    private String operateStatus;
    private String approveNote;
    private String transferId;
    /**
     * Stores the caller's list reference.
     */
    private List<FileBean> dtos;

    public String getSso_ticket() {
        return sso_ticket;
    }

    public void setSso_ticket(String sso_ticket) {
        this.sso_ticket = sso_ticket;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getApproveNote() {
        return approveNote;
    }

    public void setApproveNote(String approveNote) {
        this.approveNote = approveNote;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public List<FileBean> getDtos() {
        return dtos;
    }

    public void setDtos(List<FileBean> dtos) {
        this.dtos = dtos;
    }

    /**
     * Kept as a String, not a boolean.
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
