/*
 * Declares three Retrofit POST calls, each taking the full endpoint path through @Url and sending
 * paramJson as the request body. Each call returns an RxJava Observable of a Feed that wraps its
 * typed result.
 */
package com.zg.storesbusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import com.zg.storesbusiness.bean.StoresDetalFeed;
import com.zg.storesbusiness.bean.StoresDetalInfoBean;
import com.zg.storesbusiness.bean.StoresFeed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IStoresService {

    @POST
    Observable<Feed<StoresFeed>> getList(@Url String controller, @Body Object paramJson);

    @POST
    Observable<Feed<StoresDetalInfoBean>> getStoresDetalInfo(@Url String controller, @Body Object paramJson);

    @POST
    Observable<Feed<StoresDetalFeed>> getStoresDetalList(@Url String controller, @Body Object paramJson);

}
