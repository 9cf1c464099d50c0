/*
 * Lets models build a Retrofit service with Gson conversion and RxJava 1 call adapters, over an
 * OkHttp client with 30-second connect, read and write timeouts. A new client and a new Retrofit
 * instance are built on every createService call, so nothing is cached between calls.
 */
package business.com.lib_mvp.model;

import business.com.lib_mvp.global.URLRoot;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Model 基类：按 URLRoot.API_PATH 生成 Retrofit 接口；设置了系统属性 backend.url 时改用它作根路径
 */
public abstract class BaseMvpModel {

    private static final int TIME_OUT = 30;

    protected <T> T createService(Class<T> clazz) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", URLRoot.API_PATH))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
}
