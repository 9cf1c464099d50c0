/*
 * Declares Retrofit POST endpoints whose full address comes from the url argument via @Url and
 * whose body is the object the caller passes. Each endpoint returns an RxJava Observable of the
 * parsed response type.
 */
package com.basic.elririx.zgbasiccomponentproject.interfaces;

import business.com.lib_mvp.base.Feed;

import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import zg.com.android.login.bean.SSoBean;

public interface ILoadService {
    @POST
    Observable<VersionBeanFeed> appVersionUpdate(@Url String url, @Body Object paramObject);

    @POST
    Observable<Feed<SSoBean>> appSsoLogin(@Url String url, @Body Object paramObject);

    @POST
    Observable<Feed<String>> findTotalProcessCount(@Url String url, @Body Object paramObject);

}
