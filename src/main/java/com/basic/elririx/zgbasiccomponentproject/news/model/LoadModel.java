/*
 * Concrete model that implements each abstract request by delegating directly to an ILoadService
 * proxy and returning its Observable unchanged. createService, inherited from BaseMvpModel, builds
 * the proxy once during field initialisation, so each LoadModel holds its own service.
 */
package com.basic.elririx.zgbasiccomponentproject.news.model;

import business.com.lib_mvp.base.Feed;

import com.basic.elririx.zgbasiccomponentproject.interfaces.ILoadService;
import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;

import rx.Observable;

import zg.com.android.login.bean.SSoBean;

public class LoadModel extends LoadAbstractModel {

    private ILoadService service = createService(ILoadService.class);


    @Override
    public Observable<Feed<String>> findTotalProcessCount(String url, Object paramObject) {
        return service.findTotalProcessCount(url, paramObject);
    }


    @Override
    public Observable<Feed<SSoBean>> appSsoLogin(String url, Object paramObject) {

        return service.appSsoLogin(url, paramObject);

    }


    @Override
    public Observable<VersionBeanFeed> appVersionUpdate(String url, Object paramObject) {
        return service.appVersionUpdate(url, paramObject);
    }
}
