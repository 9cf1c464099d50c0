package com.zg.zghybridcomponent.model;

import business.com.lib_mvp.model.BaseMvpModel;

import com.zg.zghybridcomponent.bean.NewsFeed;

import java.util.Map;

import rx.Observable;

public abstract class NewsAbstractModel extends BaseMvpModel {

    /**
     * NewsModel passes url through as the full request URL.
     */
    public abstract Observable<NewsFeed> loadNews(String url, Map<String, String> paramap);
}
