/*
 * Presenter contract for changing the password, bound to an IModifyPassMvpView that receives the
 * results.
 */
package elririx.com.mybusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.mybusiness.view.IModifyPassMvpView;

public abstract class ModifyPassAbstractPresenter extends BaseMvpPresenter<IModifyPassMvpView> {
    public abstract void appModifyPassword(String jsonPath, Object data);
}
