/*
 * Retrofit POST for the report menu: the caller passes the path and a body object, and receives
 * ReportMenuListBeanFeed, not wrapped in Feed, as an Observable.
 */
package elririx.com.reportbusiness.interfaces;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.reportbusiness.bean.ReportMenuListBeanFeed;

public interface ReportMenuListService {
    @POST()
    Observable<ReportMenuListBeanFeed> reportMenuList(@Url String url, @Body Object body);
}
