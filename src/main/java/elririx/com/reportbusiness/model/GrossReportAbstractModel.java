/*
 * Abstract source of the gross report list: getList maps a URL and request body to an observable
 * Feed of GrossReportFeed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.GrossReportFeed;

public abstract class GrossReportAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<GrossReportFeed>> getList(String url, Object body);
}
