/*
 * Model contract for fetching news: subclasses turn a URL and query map into an Observable of the
 * wrapped MessageFeed response.
 */
package elririx.com.zgmessagebusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import elririx.com.zgmessagebusiness.bean.MessageFeed;

public abstract class NewsAbstractModel extends BaseMvpModel{
    public abstract Observable<Feed<MessageFeed>> loadNews(String url, Map<String,String> params);
}
