/*
 * Retrofit GET that takes the whole URL on each call, sends each map entry as a query parameter,
 * and returns an Observable Feed.
 */
package elririx.com.zgmessagebusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.zgmessagebusiness.bean.MessageFeed;

public interface INewService {
    @GET
    Observable<Feed<MessageFeed>> getNewList(@Url String url,@QueryMap Map<String ,String> params);
}
