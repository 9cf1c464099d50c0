/*
 * Implements the report menu request by passing url and body unchanged to
 * ReportMenuListService.reportMenuList, with the service created through the base class's
 * createService.
 */
package elririx.com.reportbusiness.model;

import rx.Observable;

import elririx.com.reportbusiness.bean.ReportMenuListBeanFeed;
import elririx.com.reportbusiness.interfaces.ReportMenuListService;

public class ReportMeunListModel extends ReportMenuListAbstractModel{

    private ReportMenuListService service = createService(ReportMenuListService.class);

    @Override
    public Observable<ReportMenuListBeanFeed> reportMenuList(String url, Object body) {
        return service.reportMenuList(url,body);
    }
}
