/*
 * Holds one notice title for the scrolling home-page notice; the text is fixed at construction and
 * only read afterwards.
 */
package com.elririx.zgbase.bean;

import java.io.Serializable;

/**
 * 首页滚动公告的一条标题
 */
public class NoticeTitleBean implements Serializable {

    private String title;

    public NoticeTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
