/*
 * Retrofit interface for four POST requests. Each method gets its endpoint through @Url at call
 * time, so the same method can reach any path, and the object argument is serialized as the body
 * by the converter configured on the Retrofit instance.
 */
package zg.com.android.login.interfaces;

import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.VersionUpdateBeanFeed;

/**
 * Response types differ per call: login and version update use dedicated feed subclasses, SSO uses
 * a generic Feed<SSoBean>, and the code request uses a raw Feed.
 */
public interface IUserService {

    //登陆
    @POST
    Observable<LoginBeanFeed> login(@Url String path, @Body Object object);

    //单点登录验证
    @POST
    Observable<Feed<SSoBean>> appSsoLogin(@Url String path, @Body Object object);

    //获取验证码
    @POST
    Observable<Feed> appGetCode(@Url String path, @Body Object object);

    //版本更新
    @POST
    Observable<VersionUpdateBeanFeed> appVersionUpdate(@Url String path, @Body Object object);
}
