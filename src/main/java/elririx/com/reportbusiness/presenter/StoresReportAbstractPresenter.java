/*
 * Declares the four requests a stores-report presenter must offer, each taking a URL and an
 * untyped parameter object, bound to IStoresReportMvpView.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.reportbusiness.view.IStoresReportMvpView;

public abstract class StoresReportAbstractPresenter extends BaseMvpPresenter<IStoresReportMvpView> {

    public abstract void getList(String url, Object object);

    public abstract void getFilter(String url, Object object);

    public abstract void getArea(String url, Object object);

    public abstract void getDept(String url, Object object);

}
