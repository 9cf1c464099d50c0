/*
 * Abstract model that declares the four user requests: login, SSO check, code request and version
 * update. Each takes an endpoint path and a body object and returns an Observable of the matching
 * response type. UserPresenter holds its model through this type.
 */
package zg.com.android.login.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.VersionUpdateBeanFeed;

public abstract class UserAbstractModel extends BaseMvpModel{
    public abstract Observable<LoginBeanFeed> login(String path, Object object);
    public abstract Observable<Feed<SSoBean>> appSsoLogin(String path, Object object);
    public abstract Observable<Feed> appGetCode(String path, Object object);
    public abstract Observable<VersionUpdateBeanFeed> appVersionUpdate(String path,Object object);
}
