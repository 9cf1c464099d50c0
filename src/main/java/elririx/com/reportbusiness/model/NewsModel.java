/*
 * Loads news by passing url and the argument map unchanged to INewService.getNewList, using a
 * service created through the base class's createService.
 */
package elririx.com.reportbusiness.model;

import java.util.Map;

import rx.Observable;

import elririx.com.reportbusiness.bean.NewsFeed;
import elririx.com.reportbusiness.interfaces.INewService;

public class NewsModel  extends  NewsAbstractModel{
    private INewService service = createService(INewService.class);

    @Override
    public Observable<NewsFeed> loadNews(String  url, Map<String , String> args) {
        return service.getNewList(url,args);
    }
}
