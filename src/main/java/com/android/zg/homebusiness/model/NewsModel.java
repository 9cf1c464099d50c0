/*
 * News model that passes the URL and parameter map unchanged to INewService.getNewList. The
 * service instance comes from createService when the model is built.
 */
package com.android.zg.homebusiness.model;

import com.android.zg.homebusiness.bean.NewsFeed;
import com.android.zg.homebusiness.interfaces.INewService;

import java.util.Map;

import rx.Observable;

/**
 * 注释：新闻列表数据处理类
 */
public class NewsModel extends NewsAbstractModel {

    private INewService service = createService(INewService.class);

    @Override
    public Observable<NewsFeed> loadNews(String url, Map<String, String> paramJson) {
        return service.getNewList(url,paramJson);
    }
}
