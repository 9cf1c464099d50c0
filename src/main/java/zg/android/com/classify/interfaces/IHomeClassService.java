/*
 * Retrofit call that POSTs paramJson as the request body to the given URL and emits the parsed
 * MenuListBeanFeed.
 */
package zg.android.com.classify.interfaces;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import zg.android.com.classify.bean.MenuListBeanFeed;

public interface IHomeClassService {

    @POST
    Observable<MenuListBeanFeed> appMenuList(@Url String url, @Body Object paramJson);
}
