/*
 * Abstract presenter bound to ILoadMvpView that declares three requests: the version check, the
 * SSO login and the pending-task count. Each request takes a URL and a request-body object, and
 * LoadPresenter implements them.
 */
package com.basic.elririx.zgbasiccomponentproject.news.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.basic.elririx.zgbasiccomponentproject.news.view.ILoadMvpView;

public abstract class LoadAbstractPresenter extends BaseMvpPresenter<ILoadMvpView> {

    /***
     * 版本更新检测
     */
    public abstract void appVersionUpdate(String url, Object object);

    /***
     * sso 登陆
     */
    public abstract void appSSO(String url, Object object);


    /**
     * 未处理待办任务
     ***/
    public abstract void findTotalProcessCount(String url, Object paramObject);
}
