/*
 * Retrofit service that GETs a URL the caller gives, with a map of query parameters, and emits the
 * parsed NewsFeed as an Observable.
 */
package com.android.zg.homebusiness.interfaces;

import com.android.zg.homebusiness.bean.NewsFeed;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 注释：新闻列表接口
 */
public interface INewService {
    @GET
    Observable<NewsFeed> getNewList(@Url String url, @QueryMap Map<String, String> paramJson);
}
