/*
 * Banner entry built through its constructor. Only the image URL has a getter, so the link and id
 * are held but not read here.
 */
package com.android.zg.homebusiness.bean;

import java.io.Serializable;

/**
 * 轮播图：图片地址、点击链接和编号
 */
public class BannerBean implements Serializable {

    private String imgUrl;

    private String linkUrl;

    private int id;

    public BannerBean(String imgUrl, String linkUrl, int id) {
        this.imgUrl = imgUrl;
        this.linkUrl = linkUrl;
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
