/*
 * Retrofit POST for a FinFundBean result: the caller passes the path through @Url plus a body
 * object, and gets back an Observable Feed.
 */
package elririx.com.reportbusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.reportbusiness.bean.FinFundBean;

public interface IFinFundService {

    @POST
    Observable<Feed<FinFundBean>> finFund(@Url String url, @Body Object body);
}
