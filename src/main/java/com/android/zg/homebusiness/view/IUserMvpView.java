package com.android.zg.homebusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import com.android.zg.homebusiness.bean.NewsBean;

import java.util.List;

/**
 * <p>
 * 用户相关方法，这里只有一个贴子列表展示
 */

public interface IUserMvpView extends IBaseMvpView {

    /**
     * 添加帖子列表
     *
     * @param newsBeen
     */
    public void addNews(List<NewsBean> newsBeen);


}
