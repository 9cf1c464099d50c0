/*
 * Retrofit GET service where @Url gives the whole request URL, each map entry becomes a query
 * parameter, and a NewsFeed Observable carries the response.
 */
package com.zg.zghybridcomponent.interfaces;

import com.zg.zghybridcomponent.bean.NewsFeed;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface INewService {

    @GET
    Observable<NewsFeed> getNewList(@Url String url, @QueryMap Map<String,String> parameters);

}
