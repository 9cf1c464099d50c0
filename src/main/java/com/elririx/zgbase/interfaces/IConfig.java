/*
 * Declares the version-check endpoint: a POST to CHECKVERSION_ACTION with the signed parameter
 * object as its body, returning an Observable feed of VersionBean.
 */
package com.elririx.zgbase.interfaces;

import business.com.datarepository.base.BaseFeed;

import com.elririx.zgbase.bean.VersionBean;
import com.elririx.zgbase.constant.URLConfig;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description  配置接口
 */
public interface IConfig {
    @POST(URLConfig.CHECKVERSION_ACTION)
    Observable<BaseFeed<VersionBean>> CheckVersion(@Body Object object);
}
