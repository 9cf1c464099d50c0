/*
 * Loads news by delegating to an INewService proxy, which createService builds once in the
 * constructor. loadNews adds nothing, so the URL and parameters pass straight through.
 */
package com.android.zg.menuselect.model;

import com.android.zg.menuselect.bean.NewsFeed;
import com.android.zg.menuselect.interfaces.INewService;

import java.util.Map;

import rx.Observable;

public class NewsModel extends NewsAbstractModel {

    private INewService service;

    public NewsModel() {
        this.service = createService(INewService.class);
    }

    @Override
    public Observable<NewsFeed> loadNews(String url, Map<String, String> param) {
        return service.getNewList(url, param);
    }
}
