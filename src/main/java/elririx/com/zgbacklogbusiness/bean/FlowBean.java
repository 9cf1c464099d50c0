/*
 * Represents one group on the backlog home page. It pairs a group id, name and icon address with
 * the list of flow types that belong to it. Each child's parentId is expected to match this
 * group's pkId.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待办首页的一个流程分组：分组名、图标和其下的流程类型。
 */
public class FlowBean implements Serializable {

    private String pkId;// 分组id，与 ChildFlowBean.parentId 对应
    private String name;// 分组名
    private String iconUrl;// 分组图标地址
    private List<ChildFlowBean> items;// 分组下的流程类型

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * group's items. It is null until set.
     */
    public List<ChildFlowBean> getItems() {
        return items;
    }

    public void setItems(List<ChildFlowBean> items) {
        this.items = items;
    }
}
