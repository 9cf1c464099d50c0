/*
 * Loads news by delegating to an INewService built in the constructor. loadNews maps to the
 * service's getNewList with the same URL and parameters.
 */
package elririx.com.mybusiness.model;

import java.util.Map;

import rx.Observable;

import elririx.com.mybusiness.bean.NewsFeed;
import elririx.com.mybusiness.interfaces.INewService;

public class NewsModel extends NewsAbstractModel {
    private INewService service;

    public NewsModel() {
        service = createService(INewService.class);
    }

    @Override
    public Observable<NewsFeed> loadNews(String url, Map<String, String> params) {
        return service.getNewList(url, params);
    }
}
