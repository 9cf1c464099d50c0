/*
 * Stores one child-table field as two strings. The same type serves both header entries and row
 * values, so which of the two fields matters depends on where the instance sits.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 子表的一个字段：表头里用 fieldName，数据里用 fieldValue。
 */
public class FieldInfoBean implements Serializable {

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
