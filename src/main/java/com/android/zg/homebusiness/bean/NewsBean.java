/*
 * Immutable news item; the constructor fixes the title and digest, and getters expose them.
 */
package com.android.zg.homebusiness.bean;

import java.io.Serializable;

/**
 * 新闻条目：标题和摘要
 */
public class NewsBean implements Serializable {

    private String title;

    private String digest;

    public NewsBean(String title, String digest) {
        this.title = title;
        this.digest = digest;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }
}
