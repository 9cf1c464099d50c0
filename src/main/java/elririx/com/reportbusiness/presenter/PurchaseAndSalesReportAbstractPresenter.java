/*
 * Declares the eight requests a purchase-and-sales presenter must offer, each taking a URL and an
 * untyped parameter object, and binds them to IPurchaseAndSalesMvpView through BaseMvpPresenter's
 * type argument.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.reportbusiness.view.IPurchaseAndSalesMvpView;

public abstract class PurchaseAndSalesReportAbstractPresenter extends BaseMvpPresenter<IPurchaseAndSalesMvpView> {

    //获取数据列表
    public abstract void getList(String url, Object object);
    //获取区域
    public abstract void getArea(String url, Object object);
    //获取公司
    public abstract void getCompany(String url, Object object);
    //获取部门
    public abstract void getDept(String url, Object object);
    //获取品类
    public abstract void getCategory(String url, Object object);
    //获取员工
    public abstract void getEmployee(String url, Object object);

    public abstract void getFilter(String url, Object object);

    /**
     * Named like a view method but declared as a request; the implementation fetches the totals
     * and passes them on to the view's addBalanceSum.
     */
    public abstract void addBalanceSum(String url, Object object);

}
