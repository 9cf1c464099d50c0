/*
 * Retrofit call that posts a password-change body to a caller-supplied URL and emits a Feed.
 */
package elririx.com.mybusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IModifyPassService {

    @POST
    Observable<Feed> appModifyPassword(@Url String url, @Body Object head);
}
