package zg.com.android.login.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import zg.com.android.login.view.IUserMvpView;

/**
 * Presenter contract for the login screen.
 */
public abstract class UserAbstractPresenter extends BaseMvpPresenter<IUserMvpView> {
    public abstract void login(String url, Object jsonParams);

    public abstract void appSSO(String url, Object jsonParams);

    public abstract void appGetCode(String url, Object jsonParams);

    public abstract void appVersionUpdate(String url, Object jsonParams);
}
