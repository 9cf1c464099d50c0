/*
 * Presenter contract bound to IUserMvpView that declares the news load NewsPresenter implements
 * with a URL and a query map.
 */
package com.android.zg.homebusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.android.zg.homebusiness.view.IUserMvpView;

import java.util.Map;

/**
 * 注释：新闻列表presenter 抽象类
 */
public abstract class NewsAbstractPresenter extends BaseMvpPresenter<IUserMvpView> {

    public abstract void loadNews(String url, Map<String,String> paramsData);
}
