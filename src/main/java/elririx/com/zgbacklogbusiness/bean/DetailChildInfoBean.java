/*
 * Wraps one child-table row as a list of field values. The list is null until it is set, so
 * readers should check it before iterating.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 子表的一条数据：各字段的值。
 */
public class DetailChildInfoBean implements Serializable {

    private List<FieldInfoBean> fieldList;// 字段值，顺序与 DetailChildBean.titleList 相同

    public List<FieldInfoBean> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<FieldInfoBean> fieldList) {
        this.fieldList = fieldList;
    }
}
