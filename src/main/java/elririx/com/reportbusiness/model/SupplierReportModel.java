/*
 * Implements the supplier report list by forwarding url and body unchanged to
 * ReportService.getSupplierList; the service comes from the base class's createService when the
 * model is constructed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.reportbusiness.bean.SupplierReportFeed;
import elririx.com.reportbusiness.interfaces.ReportService;

public class SupplierReportModel extends SupplierReportAbstractModel {

    private ReportService service = createService(ReportService.class);

    @Override
    public Observable<Feed<SupplierReportFeed>> getList(String url, Object body) {
        return service.getSupplierList(url , body);
    }
}
