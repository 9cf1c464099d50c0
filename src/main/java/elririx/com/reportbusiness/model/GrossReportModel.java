/*
 * Implements the gross report list by forwarding url and body unchanged to
 * ReportService.getGrossList; the service comes from the base class's createService at
 * construction.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.reportbusiness.bean.GrossReportFeed;
import elririx.com.reportbusiness.interfaces.ReportService;

public class GrossReportModel extends GrossReportAbstractModel {

    private ReportService service = createService(ReportService.class);

    @Override
    public Observable<Feed<GrossReportFeed>> getList(String url, Object body) {
        return service.getGrossList(url , body);
    }
}
