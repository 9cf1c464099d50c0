/*
 * Describes one flow type inside a group, tied to its group through parentId. It carries the
 * display name, the badge count, the process key and a status, all stored as plain strings with
 * matching getters and setters and no validation.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 分组下的一个流程类型及其待办数量。
 */
public class ChildFlowBean implements Serializable {

    private String parentId;// 所属分组的 pkId
    private String name;// 流程类型名
    private String sum;// 数量（角标）
    private String processKey;// 流程定义键
    private String type;// 流程状态

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The count is kept as a string, so any badge logic must parse it and handle null or
     * non-numeric text itself.
     */
    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
