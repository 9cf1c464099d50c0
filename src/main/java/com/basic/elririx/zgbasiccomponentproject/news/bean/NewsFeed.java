/*
 * Response bean that extends BaseFeed with one list of NewsBean, held in the field T1348647909107
 * with a matching getter and setter.
 */
package com.basic.elririx.zgbasiccomponentproject.news.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class NewsFeed extends BaseFeed {
    private List<NewsBean> T1348647909107;

    public List<NewsBean> getT1348647909107() {
        return T1348647909107;
    }

    public void setT1348647909107(List<NewsBean> t1348647909107) {
        T1348647909107 = t1348647909107;
    }
}
