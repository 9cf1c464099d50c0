/*
 * Holds one candidate approver as plain mutable state: value is the displayed name, data is the
 * identifier, and isSelect is a flag marking the current choice. There is no validation, so unset
 * strings stay null and the flag defaults to false.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 审批人下拉框里的一个候选人：value 为显示的姓名，data 为人员id（审批时作为 transferId 发送），
 * isSelect 标记当前已选中的人。
 */
public class ApproveUserBean implements Serializable {

    private String value;// 姓名
    private String data;// 人员id
    private boolean isSelect;// 是否已选中

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * In bean terms the property is named select, so setSelect writes the isSelect field and
     * isSelect() reads it back.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
