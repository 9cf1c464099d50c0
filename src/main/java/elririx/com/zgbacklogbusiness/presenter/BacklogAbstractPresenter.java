/*
 * Declares a single loadData operation, taking a URL and JSON parameters, for presenters bound to
 * IBacklogMvpView.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.zgbacklogbusiness.view.IBacklogMvpView;

public abstract class BacklogAbstractPresenter extends BaseMvpPresenter<IBacklogMvpView> {
    public abstract void loadData(String url, Object paramJson);
}
