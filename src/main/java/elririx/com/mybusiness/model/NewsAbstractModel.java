/*
 * Model contract for loading news: a URL and query parameter map yield an Observable of NewsFeed.
 */
package elririx.com.mybusiness.model;

import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import elririx.com.mybusiness.bean.NewsFeed;

public abstract class NewsAbstractModel extends BaseMvpModel {

    public abstract Observable<NewsFeed> loadNews(String url, Map<String, String> params);
}
