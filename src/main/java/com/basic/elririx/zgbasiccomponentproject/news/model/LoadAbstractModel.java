package com.basic.elririx.zgbasiccomponentproject.news.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;

import rx.Observable;

import zg.com.android.login.bean.SSoBean;

/**
 * 描述 :抽象Model
 */
public abstract class LoadAbstractModel extends BaseMvpModel {

    /***
     * 更新提示
     * **/

    public abstract Observable<VersionBeanFeed> appVersionUpdate(String url, Object paramObject);


    /**
     * sso 登陆
     **/
    public abstract Observable<Feed<SSoBean>> appSsoLogin(String url, Object paramObject);


    /**
     * 未处理待办任务
     ***/
    public abstract Observable<Feed<String>> findTotalProcessCount(String url, Object paramObject);
}
