/*
 * Declares the requests a client report presenter must make, each given an endpoint URL and a
 * request object, with results delivered to an IClientMvpView.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.reportbusiness.view.IClientMvpView;

public abstract class ClientReportAbstractPresenter extends BaseMvpPresenter<IClientMvpView> {

    public abstract void getList(String url, Object object);
    public abstract void getFilter(String url, Object object);//获取筛选的集合
    public abstract void getCompany(String url, Object object);//获取筛选的主体的集合
    public abstract void getDept(String url, Object object);//获取筛选的部门的集合
    public abstract void addBalanceSum(String url, Object obj);
    public abstract void getCategory(String url, Object object);//获取分组筛选列表信息

}
