/*
 * Implements both purchase-and-sales calls by forwarding url and arg unchanged to one shared
 * ReportService built by the base class's createService: getList goes to getPurchaseAndSalestList,
 * and addBalanceSum goes to the method of the same name. Neither call depends on the other, so
 * callers may use them in any order.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.reportbusiness.bean.PurchaseAndSalesReportFeed;
import elririx.com.reportbusiness.bean.PurchaseAndSalesSumFeed;
import elririx.com.reportbusiness.interfaces.ReportService;

public class PurchaseAndSalesReportModel extends PurchaseAndSalesReportAbstractModel {
    private ReportService service = createService(ReportService.class);

    @Override
    public Observable<Feed<PurchaseAndSalesReportFeed>> getList(String url,Object arg) {
        return service.getPurchaseAndSalestList(url , arg);
    }

    @Override
    public Observable<Feed<PurchaseAndSalesSumFeed>> addBalanceSum(String url, Object arg) {
        return service.addBalanceSum(url,arg);
    }
}
