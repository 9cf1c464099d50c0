/*
 * Retrofit POST calls for the client, supplier, purchase and sales, gross, balance sum and stores
 * reports. Each takes its path from the caller through @Url and sends the given object as the
 * request body. Each returns an RxJava Observable of Feed wrapping that report's result type.
 */
package elririx.com.reportbusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.reportbusiness.bean.ClientReportFeed;
import elririx.com.reportbusiness.bean.GrossReportFeed;
import elririx.com.reportbusiness.bean.PurchaseAndSalesReportFeed;
import elririx.com.reportbusiness.bean.PurchaseAndSalesSumFeed;
import elririx.com.reportbusiness.bean.StoresReportFeed;
import elririx.com.reportbusiness.bean.SupplierReportFeed;

public interface ReportService {
    @POST()
    Observable<Feed<ClientReportFeed>> getClientList(@Url String url,@Body Object body);

    @POST()
    Observable<Feed<SupplierReportFeed>> getSupplierList(@Url String url,@Body Object body);
    @POST()
    Observable<Feed<PurchaseAndSalesReportFeed>> getPurchaseAndSalestList(@Url String url,@Body Object body);
    @POST()
    Observable<Feed<GrossReportFeed>> getGrossList(@Url String url,@Body Object body);

    @POST()
    Observable<Feed<PurchaseAndSalesSumFeed>> addBalanceSum(@Url String url,@Body Object body);
    /**
     * StoresReportFeed here is the result type that SteelFragment.responseSucceed casts
     * Feed.getResult to, so changing it breaks that cast.
     */
    @POST()
    Observable<Feed<StoresReportFeed>> getList(@Url String url,@Body Object body);

}
