/*
 * Abstract purchase-and-sales data source with two separate calls, each taking a URL and an
 * argument object: getList yields a Feed of PurchaseAndSalesReportFeed, and addBalanceSum yields a
 * Feed of PurchaseAndSalesSumFeed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.PurchaseAndSalesReportFeed;
import elririx.com.reportbusiness.bean.PurchaseAndSalesSumFeed;

public abstract class PurchaseAndSalesReportAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<PurchaseAndSalesReportFeed>> getList(String url, Object arg);
    public abstract Observable<Feed<PurchaseAndSalesSumFeed>> addBalanceSum(String url, Object arg);
}
