/*
 * Response feed whose only field holds the NewsBean list under the name T1348647909107.
 * NewsPresenter reads that list through the getter to fill the view.
 */
package com.android.zg.menuselect.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class NewsFeed extends BaseFeed {
   private List<com.android.zg.menuselect.bean.NewsBean> T1348647909107;

    public List<com.android.zg.menuselect.bean.NewsBean> getT1348647909107() {
        return T1348647909107;
    }

    public void setT1348647909107(List<com.android.zg.menuselect.bean.NewsBean> t1348647909107) {
        T1348647909107 = t1348647909107;
    }

}
