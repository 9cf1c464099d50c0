/*
 * Exposes only getters, so nothing in this class can set the fields. When never filled, iconId
 * defaults to zero and the strings to null.
 */
package zg.android.com.classify.bean;

import java.io.Serializable;

/**
 * 常用菜单项：名称、图标地址；没有图标地址时显示本地图标 iconId
 */
public class MenuBean implements Serializable {

    private String menuName;

    private String icon;

    private int iconId;

    public String getMenuName() {
        return menuName;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconId() {
        return iconId;
    }
}
