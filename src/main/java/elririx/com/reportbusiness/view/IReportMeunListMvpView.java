/*
 * View contract extending IBaseMvpView with one callback that receives a whole
 * ReportMenuListBeanFeed.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import elririx.com.reportbusiness.bean.ReportMenuListBeanFeed;

public interface IReportMeunListMvpView extends IBaseMvpView {
    public void reportMenuList(ReportMenuListBeanFeed feed);
}
