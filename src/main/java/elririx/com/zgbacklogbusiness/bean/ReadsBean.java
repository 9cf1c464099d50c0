/*
 * Records one carbon-copy recipient with a sequence number, a name and a read-status text. All
 * three are plain strings with matching accessors and no validation, so a field that is never set
 * simply stays null.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 抄送（阅读）人的一条记录。
 */
public class ReadsBean implements Serializable {

    private String order;// 序号
    private String userName;// 抄送人
    private String statusDesc;// 阅读状态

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

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
