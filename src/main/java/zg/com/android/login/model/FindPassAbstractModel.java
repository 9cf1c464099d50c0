/*
 * Abstract model for the code request and password reset calls. Each takes a path and a body
 * object and returns an Observable of Feed.
 */
package zg.com.android.login.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

public abstract class FindPassAbstractModel extends BaseMvpModel{
    public abstract Observable<Feed> appGetCode(String path, Object object);
    public abstract Observable<Feed> appResetPassword(String path, Object object);
}
