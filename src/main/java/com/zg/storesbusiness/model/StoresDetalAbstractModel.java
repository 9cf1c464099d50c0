/*
 * Abstract model contract: a subclass returns an Observable Feed of StoresDetalFeed for a given
 * controller path and request parameters.
 */
package com.zg.storesbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import com.zg.storesbusiness.bean.StoresDetalFeed;

import rx.Observable;

public abstract class StoresDetalAbstractModel extends BaseMvpModel {

    public abstract Observable<Feed<StoresDetalFeed>> getList(String controller, Object paramJson);

}
