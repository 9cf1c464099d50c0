/*
 * Serializable navigation-bar subtitle holding a text and an icon string, with getters only and no
 * setters.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 导航栏副标题：文字和图标
 */
public class HeadSubtitle implements Serializable {

    private String subtitle;
    private String icon;

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }
}
