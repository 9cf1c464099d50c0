/*
 * Declares list loading and a readProcess call, each taking a URL and JSON parameters, for
 * presenters bound to IBacklogListMvpView.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.zgbacklogbusiness.view.IBacklogListMvpView;

public abstract class BacklogListAbstractPresenter extends BaseMvpPresenter<IBacklogListMvpView> {
    public abstract void loadData(String url, Object paramJson);

    public abstract void readProcess(String url, Object paramJson);
}
