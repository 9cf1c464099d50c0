/*
 * Serializable menu entry built from a name and a local icon resource id; the icon string has no
 * setter or constructor parameter and is never assigned in this class.
 */
package elririx.com.mybusiness.bean;

import java.io.Serializable;

/**
 * “我的”页菜单项：名称、图标地址（为空时用本地图标资源 iconId）。
 */
public class MyMenuBean implements Serializable {

    private String menuname;
    private String icon;
    private int iconId;

    public MyMenuBean(String menuname, int iconId) {
        this.menuname = menuname;
        this.iconId = iconId;
    }

    public String getMenuname() {
        return menuname;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconId() {
        return iconId;
    }
}
