/*
 * Serializable header button settings, all strings: index, icon, name, font size, font color and
 * callback. Only callback has a setter, so every other field of a new HeadItem stays null.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 导航栏左/右按钮：返回层级 index、图标、文字、字号、颜色（#RRGGBB）、点击回调名
 */
public class HeadItem implements Serializable {

    private String index;
    private String icon;
    private String name;
    private String fontsize;
    private String fontcolor;
    private String callback;

    public String getIndex() {
        return index;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getFontsize() {
        return fontsize;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
