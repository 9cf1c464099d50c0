/*
 * Abstract news source: loadNews maps a URL and string arguments to an observable NewsFeed that is
 * not wrapped in Feed.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import elririx.com.reportbusiness.bean.NewsFeed;

public abstract class NewsAbstractModel extends BaseMvpModel {
    public abstract Observable<NewsFeed> loadNews(String url, Map<String , String> arg);
}
