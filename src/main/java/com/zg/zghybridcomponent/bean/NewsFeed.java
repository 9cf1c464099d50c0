/*
 * Response type that INewService.getNewList emits; its only field holds the list of NewsBean
 * items.
 */
package com.zg.zghybridcomponent.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class NewsFeed  extends BaseFeed {
    private List<NewsBean> T1348647909107;


    public List<NewsBean> getT1348647909107() {
        return T1348647909107;
    }

    public void setT1348647909107(List<NewsBean> t1348647909107) {
        T1348647909107 = t1348647909107;
    }
}
