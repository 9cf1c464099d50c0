/*
 * Concrete user model that passes each request straight to an IUserService instance with the same
 * path and body. It adds no mapping, retries or threading of its own, so scheduling is left to the
 * subscriber.
 */
package zg.com.android.login.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.VersionUpdateBeanFeed;
import zg.com.android.login.interfaces.IUserService;

public class UserModel extends UserAbstractModel{
    /**
     * Obtained from the base model's createService when the model is constructed; every method
     * below shares this one instance.
     */
    private IUserService service = createService(IUserService.class);

    @Override
    public Observable<LoginBeanFeed> login(String path, Object object) {
        return service.login(path,object);
    }

    @Override
    public Observable<Feed<SSoBean>> appSsoLogin(String path, Object object) {
        return service.appSsoLogin(path,object);
    }

    @Override
    public Observable<Feed> appGetCode(String path, Object object) {
        return service.appGetCode(path,object);
    }

    @Override
    public Observable<VersionUpdateBeanFeed> appVersionUpdate(String path, Object object) {
        return service.appVersionUpdate(path,object);
    }
}
