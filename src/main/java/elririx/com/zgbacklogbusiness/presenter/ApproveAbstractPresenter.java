/*
 * Declares two approval operations, sending an approval and loading approve users, each taking a
 * request URL and a JSON parameter object, for presenters bound to IApproveBacklogMvpView.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.zgbacklogbusiness.view.IApproveBacklogMvpView;

public abstract class ApproveAbstractPresenter extends BaseMvpPresenter<IApproveBacklogMvpView> {
    public abstract void approve(String url, Object paramJson);

    public abstract void loadApproveUser(String url, Object paramJson);

}
