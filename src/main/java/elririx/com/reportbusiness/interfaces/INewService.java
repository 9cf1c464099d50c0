/*
 * Retrofit GET for a news list: the caller passes the path and a map whose entries become query
 * parameters, and receives an Observable NewsFeed.
 */
package elririx.com.reportbusiness.interfaces;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.reportbusiness.bean.NewsFeed;

public interface INewService {

    @GET
    Observable<NewsFeed> getNewList(@Url String url, @QueryMap Map<String, String> map);

}
