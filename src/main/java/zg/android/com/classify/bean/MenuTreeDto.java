/*
 * Models a menu node whose children are further nodes of the same type, forming a recursive tree.
 * The content fields have only getters. childMenuList and the three boolean flags have setters, so
 * client code can replace children and toggle the expanded, selected and clicked states without
 * touching the received content.
 */
package zg.android.com.classify.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工作台菜单节点（appMenuList 返回，最多三层）；open、select、click 只在客户端标记展开、选中、点击状态
 */
public class MenuTreeDto implements Serializable {

    private String name;

    private String mnuAppIcon;

    private String urlType;

    private String url;

    private String pageKey;

    private List<MenuTreeDto> childMenuList;

    private boolean open;

    private boolean select;

    private boolean click;

    public String getName() {
        return name;
    }

    public String getMnuAppIcon() {
        return mnuAppIcon;
    }

    public String getUrlType() {
        return urlType;
    }

    public String getUrl() {
        return url;
    }

    public String getPageKey() {
        return pageKey;
    }

    /**
     * Returns the stored list itself, so changing it alters this node's children. It is null when
     * no children were set.
     */
    public List<MenuTreeDto> getChildMenuList() {
        return childMenuList;
    }

    public void setChildMenuList(List<MenuTreeDto> childMenuList) {
        this.childMenuList = childMenuList;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
