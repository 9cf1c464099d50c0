/*
 * Holds one label and value pair of application info as two strings, with plain accessors and
 * Serializable support but no validation, so unset fields stay null.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 申请信息的一项：字段名和字段值。
 */
public class ApplicationinfoBean implements Serializable {

    private String fieldName;// 字段名
    private String fieldValue;// 字段值

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
