/*
 * Tab descriptor filled through setters. titleId can be set but has no getter, while the name and
 * type can be read.
 */
package com.android.zg.homebusiness.bean;

import java.io.Serializable;

/**
 * 企业动态的一个标签页：编号、名称和新闻类型
 */
public class TitleBean implements Serializable {

    private int titleId;

    private String titileName;

    private String titleType;

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getTitileName() {
        return titileName;
    }

    public void setTitileName(String titileName) {
        this.titileName = titileName;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }
}
