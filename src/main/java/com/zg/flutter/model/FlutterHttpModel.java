/*
 * Thin model that creates the Retrofit service once per instance and hands each request straight
 * to it; no request is sent until the caller subscribes.
 */
package com.zg.flutter.model;

import business.com.lib_mvp.model.BaseMvpModel;

import com.zg.flutter.interfaces.IFlutterHttpService;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 替 Flutter 页面请求接口：url 为接口地址，params 为请求体
 */
public class FlutterHttpModel extends BaseMvpModel {

    private IFlutterHttpService service = createService(IFlutterHttpService.class);

    public Observable<ResponseBody> request(String url, Object params) {
        return service.request(url, params);
    }
}
