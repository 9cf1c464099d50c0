/*
 * Implements the find-password model by passing each call unchanged to an IFindPassService
 * instance. With Retrofit's RxJava adapter, a request runs only when the returned Observable is
 * subscribed.
 */
package zg.com.android.login.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import zg.com.android.login.interfaces.IFindPassService;

public class FindPassModel extends FindPassAbstractModel{
    /**
     * Created once per model instance, in a field initializer, through the base model's
     * createService.
     */
    private IFindPassService service = createService(IFindPassService.class);
    @Override
    public Observable<Feed> appGetCode(String path, Object object) {
        return service.appGetCode(path,object);
    }

    @Override
    public Observable<Feed> appResetPassword(String path, Object object) {
        return service.appResetPassword(path,object);
    }


}
