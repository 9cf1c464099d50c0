/*
 * Names one child table of a process through a single string field, exposed by a getter and a
 * setter.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 流程的一张子表，按表名列出。
 */
public class WfTableBean implements Serializable {

    private String tableName;// 子表名称

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
