/*
 * Abstract model contract for loading news with a URL and a query map; NewsModel implements it and
 * NewsPresenter holds it by this type.
 */
package com.android.zg.homebusiness.model;

import business.com.lib_mvp.model.BaseMvpModel;

import com.android.zg.homebusiness.bean.NewsFeed;

import java.util.Map;

import rx.Observable;

/**
 * 注释：新闻列表model抽象类
 */
public abstract class NewsAbstractModel extends BaseMvpModel{
    public abstract Observable<NewsFeed> loadNews(String url, Map<String, String> paramsData);
}
