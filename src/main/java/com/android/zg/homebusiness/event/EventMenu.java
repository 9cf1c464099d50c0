/*
 * Carries a menu edit over EventBus. HomeMenuActivity posts it with a state code, the chosen child
 * menus and the full group list, and a subscriber reads them back through the getters.
 */
package com.android.zg.homebusiness.event;

import java.util.ArrayList;

import zg.android.com.classify.bean.MenuTreeDto;

public class EventMenu {

    /**
     * The only state value the shown code posts; HomeMenuActivity sends it when the user confirms
     * a selection.
     */
    public static final int MDODIFY = 0x1;

    private int state;

    private ArrayList<MenuTreeDto> subMenuList;

    private ArrayList<MenuTreeDto> menuList;

    public EventMenu(int state, ArrayList<MenuTreeDto> subMenuList, ArrayList<MenuTreeDto> menuList) {
        this.state = state;
        this.subMenuList = subMenuList;
        this.menuList = menuList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ArrayList<MenuTreeDto> getSubMenuList() {
        return subMenuList;
    }

    public void setSubMenuList(ArrayList<MenuTreeDto> subMenuList) {
        this.subMenuList = subMenuList;
    }

    public ArrayList<MenuTreeDto> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<MenuTreeDto> menuList) {
        this.menuList = menuList;
    }

}
