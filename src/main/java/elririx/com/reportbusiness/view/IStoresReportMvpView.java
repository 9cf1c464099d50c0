/*
 * View contract extending IBaseMvpView that receives StoresReportBean rows and FilterFeed payloads
 * for the general filter, departments and areas.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import com.zg.commonbusiness.bean.FilterFeed;

import java.util.List;

import elririx.com.reportbusiness.bean.StoresReportBean;

public interface IStoresReportMvpView extends IBaseMvpView {
    void addData(List<StoresReportBean> gross);

    void addFilter(FilterFeed filterFeed);

    void addDept(FilterFeed deptBeans);

    void addArea(FilterFeed deptBeans);
}
