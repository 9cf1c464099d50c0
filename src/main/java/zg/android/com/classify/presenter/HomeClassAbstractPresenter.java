/*
 * Presenter contract bound to IHomeClassMvpView: subclasses start the menu list request for a URL
 * and a body.
 */
package zg.android.com.classify.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import zg.android.com.classify.view.IHomeClassMvpView;

public abstract class HomeClassAbstractPresenter extends BaseMvpPresenter<IHomeClassMvpView> {
    public abstract void appMenuList(String url, Object paramJson);
}
