/*
 * Retrofit GET to a caller-given URL that sends each map entry as a query parameter and parses the
 * reply into NewsFeed.
 */
package elririx.com.mybusiness.interfaces;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.mybusiness.bean.NewsFeed;

public interface INewService {


    @GET
    Observable<NewsFeed> getNewList(@Url String url, @QueryMap Map<String, String> head);
}
