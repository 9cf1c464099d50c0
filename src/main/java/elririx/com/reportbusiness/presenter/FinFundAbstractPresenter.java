/*
 * Declares the single fund request a fund presenter must make, with results going to an
 * IFinFundMvpView.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.reportbusiness.view.IFinFundMvpView;

public abstract class FinFundAbstractPresenter extends BaseMvpPresenter<IFinFundMvpView> {

    public abstract void finFund(String url, Object object);

}
