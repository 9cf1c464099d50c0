/*
 * Abstract source of the supplier report list: getList maps a URL and request body to an
 * observable Feed of SupplierReportFeed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.SupplierReportFeed;

public abstract class SupplierReportAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<SupplierReportFeed>> getList(String url, Object body);
}
