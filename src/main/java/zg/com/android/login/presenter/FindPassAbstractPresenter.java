/*
 * Abstract presenter bound to IFindPassMvpView that declares the code request and password reset
 * actions, each taking an endpoint URL and JSON parameters.
 */
package zg.com.android.login.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import zg.com.android.login.view.IFindPassMvpView;

public abstract class FindPassAbstractPresenter extends BaseMvpPresenter<IFindPassMvpView> {
    public abstract void appGetCode(String url, Object jsonParams);

    public abstract void appResetPassword(String url, Object jsonParams);


}
