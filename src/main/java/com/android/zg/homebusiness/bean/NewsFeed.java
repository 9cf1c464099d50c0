/*
 * Holds a news response whose NewsBean list sits in the field T1348647909107; NewsPresenter reads
 * it on success.
 */
package com.android.zg.homebusiness.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

/**
 * 注释：新闻信息类
 */
public class NewsFeed extends BaseFeed {

    private List<NewsBean> T1348647909107;

    public List<NewsBean> getT1348647909107() {
        return T1348647909107;
    }

    public void setT1348647909107(List<NewsBean> t1348647909107) {
        T1348647909107 = t1348647909107;
    }
}
