/*
 * Abstract source of the stores report list: getList maps a URL and request body to an observable
 * Feed of StoresReportFeed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.StoresReportFeed;

public abstract class StoresReportAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<StoresReportFeed>> getList(String url, Object body);
}
