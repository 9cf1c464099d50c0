/*
 * Abstract model contract: a subclass returns an Observable Feed of StoresFeed for a given
 * controller path and parameters.
 */
package com.zg.storesbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import com.zg.storesbusiness.bean.StoresFeed;

import rx.Observable;

public abstract class StoresAbstractModel extends BaseMvpModel {

    public abstract Observable<Feed<StoresFeed>> getList(String controller, Object paramJson);

}
