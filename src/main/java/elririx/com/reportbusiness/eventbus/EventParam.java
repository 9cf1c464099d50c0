/*
 * Event carrying two lists of codes and an int type. All three are set once in the constructor and
 * only read afterwards; the lists are stored by reference, not copied, so later changes by the
 * sender show through.
 */
package elririx.com.reportbusiness.eventbus;

import java.util.List;

/**
 * 可供库存日报的筛选事件：type 0 区域已选、1 部门已选、100 区域已清空、101 部门已清空；
 * siteCodeList 装的是部门编码
 */
public class EventParam {

    private List<String> areaCodeList;

    private List<String> siteCodeList;

    private int type;

    public EventParam(List<String> areaCodeList, List<String> siteCodeList, int type) {
        this.areaCodeList = areaCodeList;
        this.siteCodeList = siteCodeList;
        this.type = type;
    }

    public List<String> getAreaCodeList() {
        return areaCodeList;
    }

    public List<String> getSiteCodeList() {
        return siteCodeList;
    }

    public int getType() {
        return type;
    }
}
