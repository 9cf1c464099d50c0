/*
 * Implements the login, single sign-on and logout requests by delegating to an IMyService, created
 * once in the constructor through the base class's createService. Each method passes jsonPath and
 * data straight through, so the returned Observable is exactly what the service yields.
 */
package elririx.com.mybusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;

import elririx.com.mybusiness.interfaces.IMyService;

public class MyModel extends MyAbstractModel {

    private IMyService service;

    public MyModel() {
        service = createService(IMyService.class);
    }

    @Override
    public Observable<LoginBeanFeed> login(String jsonPath, Object data) {
        return service.login(jsonPath,data);
    }

    @Override
    public Observable<Feed<SSoBean>> appSsoLogin(String jsonPath, Object data) {
        return service.appSsoLogin(jsonPath,data);
    }

    @Override
    public Observable<Feed> loginOut(String jsonPath, Object data) {
        return service.loginOut(jsonPath,data);
    }
}
