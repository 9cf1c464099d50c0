/*
 * Implements the client report list by forwarding url and body unchanged to
 * ReportService.getClientList and returning its Observable as is.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.reportbusiness.bean.ClientReportFeed;
import elririx.com.reportbusiness.interfaces.ReportService;

public class ClientReportModel extends ClientReportAbstractModel {

    /**
     * Obtained from the base class's createService when the model is built.
     */
    private ReportService service = createService(ReportService.class);

    @Override
    public Observable<Feed<ClientReportFeed>> getList(String url, Object body) {
        return service.getClientList(url , body);
    }
}
