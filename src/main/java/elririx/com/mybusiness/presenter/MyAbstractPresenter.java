/*
 * Presenter contract for login, single sign-on and logout, each taking a request path and payload
 * and reporting to an IMyMvpView.
 */
package elririx.com.mybusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.mybusiness.view.IMyMvpView;

public abstract class MyAbstractPresenter extends BaseMvpPresenter<IMyMvpView> {
    public abstract void login(String jsonPath, Object data);
    public abstract void appSSO(String jsonPath, Object data);
    public abstract void loginout(String jsonPath, Object data);
}
