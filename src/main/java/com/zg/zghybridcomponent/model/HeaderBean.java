/*
 * Serializable title-bar and target configuration read by BrowserFileActivity through
 * HeaderFeed.getParam. targeturl is the address handed to the PDF view, left and right describe
 * the side buttons through HeadItem, and title and subtitle the centre text. All values are stored
 * and returned unchecked.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

public class HeaderBean  implements Serializable{

    private String targeturl;
    private String headerbg;
    private HeadItem left;
    private HeadItem right;
    private HeadTitle title;
    private HeadSubtitle subtitle;
    /**
     * BrowserFileActivity calls equals on this value, so it must be non-null there; only the exact
     * string "0" hides the bar.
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
