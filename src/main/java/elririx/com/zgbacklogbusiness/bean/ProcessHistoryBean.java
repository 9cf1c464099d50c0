/*
 * Represents one step in the approval history: who acted, on which task, with what note, status
 * and time. Every field, including order and approveTime, is a plain string with no parsing or
 * checks. Sorting or formatting them is left to whoever displays the list.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 审批历史的一条记录。
 */
public class ProcessHistoryBean implements Serializable {

    private String order;// 序号
    private String userName;// 审批人
    private String taskName;// 任务名称
    private String approveNote;// 审批意见
    private String approveStatus;// 审批状态
    private String approveTime;// 审批时间

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getApproveNote() {
        return approveNote;
    }

    public void setApproveNote(String approveNote) {
        this.approveNote = approveNote;
    }

    /**
     * The status is free text; nothing in this class limits it to a fixed set of values.
     */
    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }
}
