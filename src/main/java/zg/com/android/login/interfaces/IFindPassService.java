/*
 * Retrofit interface for two POST calls. Each call takes its endpoint through @Url, sends the
 * given object as the request body, and returns an RxJava Observable of Feed.
 */
package zg.com.android.login.interfaces;

import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IFindPassService {

    //获取验证码
    @POST
    Observable<Feed> appGetCode(@Url String path, @Body Object object);


    //重置
    @POST
    Observable<Feed> appResetPassword(@Url String path, @Body Object object);


}
