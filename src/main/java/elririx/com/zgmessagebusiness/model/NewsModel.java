/*
 * Network-backed news model: the Retrofit service is built with BaseMvpModel's createService when
 * the instance is created, and loadNews passes the URL and parameters unchanged to getNewList.
 */
package elririx.com.zgmessagebusiness.model;

import business.com.lib_mvp.base.Feed;

import java.util.Map;

import rx.Observable;

import elririx.com.zgmessagebusiness.bean.MessageFeed;
import elririx.com.zgmessagebusiness.interfaces.INewService;

public class NewsModel extends NewsAbstractModel {
    private INewService service = createService(INewService.class);
    @Override
    public Observable<Feed<MessageFeed>> loadNews(String url, Map<String, String> params) {
        return service.getNewList(url,params);
    }
}
