/*
 * Retrofit service that POSTs a body object to a URL the caller gives and emits the menu list feed
 * as an Observable.
 */
package com.android.zg.homebusiness.interfaces;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import zg.android.com.classify.bean.MenuListBeanFeed;

/**
 * 菜单列表Service
 */
public interface IMenuListService {

    @POST
    Observable<MenuListBeanFeed> appMenuList(@Url String url, @Body Object paramJson);

}
