/*
 * Model contract for the login flows: password login, single sign-on login and logout. Each takes
 * a request path and payload and returns an Observable of the matching response type.
 */
package elririx.com.mybusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;

public abstract class MyAbstractModel extends BaseMvpModel {

    public abstract Observable<LoginBeanFeed> login(String jsonPath, Object data);
    public abstract Observable<Feed<SSoBean>> appSsoLogin(String jsonPath, Object data);
    public abstract Observable<Feed> loginOut(String jsonPath, Object data);
}
