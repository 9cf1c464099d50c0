/*
 * Describes a data source that reads single and list feeds as RxJava 1 observables and handles
 * keyed saving, deleting, refreshing and invalidation.
 */
package business.com.lib_mvp.network;

import business.com.lib_mvp.base.Feed;

import java.util.List;

import rx.Observable;

/**
 * 数据来源特征接口
 *
 */
public interface IDataSource {

    Observable<Feed> getFeed(Feed param);

    Observable<List<Feed>> getFeeds();

    void saveData(String key);

    void delData(String key);

    void delAllData();

    void refreshData();

    void onInvalidData();

}
