/*
 * Retrofit POST endpoint whose address is given per call via @Url and whose body can be any
 * object.
 */
package com.zg.flutter.interfaces;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Flutter 页面经通道发起的接口请求
 */
public interface IFlutterHttpService {

    @POST
    Observable<ResponseBody> request(@Url String url, @Body Object params);

}
