/*
 * Shared Retrofit factory for the data layer using RxJava 2. getDefault lazily creates one
 * instance with double-checked locking; init sets the base URL and a fresh OkHttp client with
 * 30-second timeouts; getService builds a Retrofit service on each call. beginRequest2 subscribes
 * on the io scheduler, delivers on the main thread and routes errors to an RxNetErrorConsumer.
 * init must run before getService, because client and baseUrl stay null until then.
 */
package com.elririx;

import android.content.Context;

import com.elririx.consumer.RxNetErrorConsumer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 数据层的网络客户端（RxJava 2）：init 设定默认根地址，设置了系统属性 backend.url 时改用它；
 * 请求在 io 线程执行、在主线程回调
 */
public class RxNet {

    private static final int TIME_OUT = 30;

    /**
     * volatile ensures the unlocked read in getDefault sees a fully built instance.
     */
    private static volatile RxNet defaultInstance;

    private Context context;

    private String baseUrl;

    private OkHttpClient client;

    private RxNet(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static RxNet getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (RxNet.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxNet(context);
                }
            }
        }
        return defaultInstance;
    }

    public RxNet init(Context context, String url) {
        this.context = context.getApplicationContext();
        // When the backend.url system property is set, it overrides the url argument.
        this.baseUrl = System.getProperty("backend.url", url);
        this.client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        return this;
    }

    public <T> T getService(Class<T> service) {
        return getService(service, baseUrl);
    }

    public <T> T getService(Class<T> service, String url) {
        // Builds a new Retrofit instance on each call, sharing the client created by init.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <O> Disposable beginRequest2(Observable<O> observable, Consumer<O> consumer) {
        // The default error consumer gets the default instance's application context, or null if
        // getDefault was never called.
        return beginRequest2(observable, consumer, new RxNetErrorConsumer(defaultInstance == null ? null : defaultInstance.context));
    }

    public static <O> Disposable beginRequest2(Observable<O> observable, Consumer<O> consumer, RxNetErrorConsumer errorConsumer) {
        // The returned Disposable lets the caller cancel the request.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }
}
