/*
 * Retrofit service for login, logout and SSO login. Each call posts an arbitrary body object to a
 * full URL given by the caller and emits the parsed response through an Rx Observable.
 */
package elririx.com.mybusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;

public interface IMyService {

    @POST
    Observable<LoginBeanFeed> login(@Url String url, @Body Object head);

    /**
     * 注销。
     */
    @POST
    Observable<Feed> loginOut(@Url String url, @Body Object head);


    @POST
    Observable<Feed<SSoBean>> appSsoLogin(@Url String url, @Body Object head);

}
