/*
 * Declares the single request a report-menu presenter must offer, bound to IReportMeunListMvpView
 * through BaseMvpPresenter.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import elririx.com.reportbusiness.view.IReportMeunListMvpView;

public abstract class ReportMenuListAbstractPresenter extends BaseMvpPresenter<IReportMeunListMvpView> {

    //获取树形菜单列表
    public abstract void reportMenuList(String url,Object object);

}
