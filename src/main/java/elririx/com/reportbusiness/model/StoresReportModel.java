/*
 * Implements the stores report list by forwarding url and body unchanged to ReportService.getList;
 * the service comes from the base class's createService at construction.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.reportbusiness.bean.StoresReportFeed;
import elririx.com.reportbusiness.interfaces.ReportService;

public class StoresReportModel extends StoresReportAbstractModel {

    private ReportService service = createService(ReportService.class);

    @Override
    public Observable<Feed<StoresReportFeed>> getList(String url, Object body) {
        return service.getList(url , body);
    }
}
