/*
 * Holds one page of flow instances together with the overall count. total is a string, so any
 * arithmetic with it, such as comparing it against rows loaded so far, needs parsing first.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * findProcessListByCondition 的结果：一页流程实例和总条数。
 */
public class FlowInstanceFeed implements Serializable {

    private String total;// 总条数
    private List<FlowInstanceBean> rows;// 本页的流程实例

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FlowInstanceBean> getRows() {
        return rows;
    }

    public void setRows(List<FlowInstanceBean> rows) {
        this.rows = rows;
    }
}
