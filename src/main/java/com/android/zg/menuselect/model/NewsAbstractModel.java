package com.android.zg.menuselect.model;

import business.com.lib_mvp.model.BaseMvpModel;

import com.android.zg.menuselect.bean.NewsFeed;

import java.util.Map;

import rx.Observable;

/**
 * <p>
 * Model抽象
 */

public abstract class NewsAbstractModel extends BaseMvpModel {

    /**
     * 供Presenter加载帖子调用
     */
    public abstract Observable<NewsFeed> loadNews(String url, Map<String, String> param);
}
