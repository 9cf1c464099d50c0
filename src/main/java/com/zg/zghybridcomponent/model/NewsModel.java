/*
 * Creates an INewService in the constructor through the inherited createService and has loadNews
 * return that service's Observable, passing url and parameters unchanged.
 */
package com.zg.zghybridcomponent.model;

import com.zg.zghybridcomponent.bean.NewsFeed;
import com.zg.zghybridcomponent.interfaces.INewService;

import java.util.Map;

import rx.Observable;

public class NewsModel extends NewsAbstractModel {

    private INewService service;

    public NewsModel() {
        service = createService(INewService.class);
    }


    @Override
    public Observable<NewsFeed> loadNews(String url, Map<String, String> paramap) {
        return service.getNewList(url, paramap);
    }
}
