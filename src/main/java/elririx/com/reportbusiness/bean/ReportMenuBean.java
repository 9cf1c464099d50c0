/*
 * Serializable node of a recursive menu tree. Each node has a name, a code and an icon URL, and
 * may hold child nodes of the same type, so nesting builds trees of any depth.
 */
package elririx.com.reportbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报表菜单树的一个节点：分组节点带 children，叶子节点的 code 决定打开哪个报表
 */
public class ReportMenuBean implements Serializable {

    private String name;

    private String code;

    private String iconUrl;

    /**
     * Nothing in this class marks a node as a group or a leaf; callers tell them apart by whether
     * this list is null or empty.
     */
    private List<ReportMenuBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<ReportMenuBean> getChildren() {
        return children;
    }

    public void setChildren(List<ReportMenuBean> children) {
        this.children = children;
    }
}
