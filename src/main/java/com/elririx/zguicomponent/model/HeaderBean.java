/*
 * Serializable description of a page header: left and right items, a background string, a target
 * url, title and subtitle objects and an isShow string. Each getter returns the stored value as
 * is, and each setter replaces it.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;

public class HeaderBean implements Serializable {
    /**
     * left : {"text":"返回","hidden":0}
     * right : {"text":"刷新","hidden":1}
     * headerbg : #FFFFFFD
     * targeturl : 打开相应的原生页面或者 H5应用的方法
     * title : {"text":"单据详情","color":"#A6A6A6F"}
     * subtitle : {"text":"","color":"#A6A6A6"}
     */

    private HeadItem left;
    private HeadItem right;
    /**
     * Kept as a raw string. Nothing here parses or validates it as a colour, so a malformed value
     * only fails where it is parsed.
     */
    private String headerbg;
    private String targeturl;
    private HeadTitle title;
    private HeadSubtitle subtitle;
    /**
     * A String rather than a boolean, and absent from the sample keys above. Its values are not
     * checked here.
     */
    private String isShow;

    public HeadItem getLeft() {
        return left;
    }

    public void setLeft(HeadItem left) {
        this.left = left;
    }

    public HeadItem getRight() {
        return right;
    }

    public void setRight(HeadItem right) {
        this.right = right;
    }

    public String getHeaderbg() {
        return headerbg;
    }

    public void setHeaderbg(String headerbg) {
        this.headerbg = headerbg;
    }

    public String getTargeturl() {
        return targeturl;
    }

    public void setTargeturl(String targeturl) {
        this.targeturl = targeturl;
    }

    public HeadTitle getTitle() {
        return title;
    }

    public void setTitle(HeadTitle title) {
        this.title = title;
    }

    public HeadSubtitle getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(HeadSubtitle subtitle) {
        this.subtitle = subtitle;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
