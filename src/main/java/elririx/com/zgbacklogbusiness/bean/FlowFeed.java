/*
 * Wraps the list of flow groups in a result. rows stays null until it is set, so an absent result
 * yields no list rather than an empty one.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * findProcessCountByCondition 的结果：按分组列出的流程类型。
 */
public class FlowFeed implements Serializable {

    private List<FlowBean> rows;// 流程分组

    public List<FlowBean> getRows() {
        return rows;
    }

    public void setRows(List<FlowBean> rows) {
        this.rows = rows;
    }
}
