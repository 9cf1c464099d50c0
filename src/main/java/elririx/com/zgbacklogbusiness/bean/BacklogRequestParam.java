/*
 * Serializable request parameters for querying process instances: session ticket, title filter,
 * definition key, status type and a nested PageBean. Fields are stored unchanged with no defaults
 * or checks.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

public class BacklogRequestParam implements Serializable {


    private String sso_ticket;

    private String procInstInfo;  //流程实例标题

    private String procDefKey;  //流程定义键

    private String type;   // 流程状态

    /**
     * Paging details sit in their own PageBean. A null value means none were set.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public String getSso_ticket() {
        return sso_ticket;
    }

    public void setSso_ticket(String sso_ticket) {
        this.sso_ticket = sso_ticket;
    }

    public String getProcInstInfo() {
        return procInstInfo;
    }

    public void setProcInstInfo(String procInstInfo) {
        this.procInstInfo = procInstInfo;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
