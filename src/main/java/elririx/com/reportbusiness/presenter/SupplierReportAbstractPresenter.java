/*
 * Declares the five requests a supplier-report presenter must offer, each taking a URL and an
 * untyped parameter object, bound to ISupplierMvpView through BaseMvpPresenter's type argument.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.reportbusiness.view.ISupplierMvpView;

public abstract class SupplierReportAbstractPresenter extends BaseMvpPresenter<ISupplierMvpView> {

    public abstract void getList(String url, Object object);

    public abstract void getFilter(String url, Object object);

    public abstract void getCompany(String url, Object object);

    public abstract void getDept(String url, Object object);

    public abstract void getCategory(String url, Object object);


}
