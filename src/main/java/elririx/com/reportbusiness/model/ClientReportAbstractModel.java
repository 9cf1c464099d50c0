/*
 * Abstract source of the client report list: getList maps a URL and request body to an observable
 * Feed of ClientReportFeed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.ClientReportFeed;

public abstract class ClientReportAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<ClientReportFeed>> getList(String url, Object body);
}
