/*
 * Abstract report menu source: reportMenuList maps a URL and request body to an observable
 * ReportMenuListBeanFeed that is not wrapped in Feed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.ReportMenuListBeanFeed;

public abstract class ReportMenuListAbstractModel extends BaseMvpModel{

    public abstract Observable<ReportMenuListBeanFeed> reportMenuList(String url, Object body);

}
