/*
 * Serializable navigation-bar title settings: text, a click flag, a callback name, font size, font
 * colour and an icon, all kept as strings. Every field has a getter, but only title, off and
 * fontsize have setters; callback, fontcolor and icon are never assigned in this class.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 导航栏标题：文字、可点击（off 为 "1"）、点击回调名、字号、颜色（#RRGGBB）、图标
 */
public class HeadTitle implements Serializable {

    private String title;
    private String off;
    private String callback;
    /**
     * Size and colour stay raw strings here; nothing in this class parses them or checks the
     * colour format.
     */
    private String fontsize;
    private String fontcolor;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getOff() {
        return off;
    }

    public String getCallback() {
        return callback;
    }

    public String getFontsize() {
        return fontsize;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public void setFontsize(String fontsize) {
        this.fontsize = fontsize;
    }
}
