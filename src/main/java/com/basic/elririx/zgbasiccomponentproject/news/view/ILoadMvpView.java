/*
 * Callback interface for a view that receives a version-check result and a feed wrapping an
 * SSoBean login result, on top of IBaseMvpView.
 */
package com.basic.elririx.zgbasiccomponentproject.news.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;

import zg.com.android.login.bean.SSoBean;

public interface ILoadMvpView extends IBaseMvpView{

    //检查更新
    void appVersionUpdate(VersionBeanFeed versionBeanFeed);

    void ssoLogin(Feed<SSoBean> mSsoBeanFeed);

}
