/*
 * Abstract model contract: a subclass's getData returns an Observable Feed of StoresDetalInfoBean
 * for a controller path and parameters.
 */
package com.zg.storesbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import com.zg.storesbusiness.bean.StoresDetalInfoBean;

import rx.Observable;

public abstract class StoresDetalInfoAbstractModel extends BaseMvpModel {

    public abstract Observable<Feed<StoresDetalInfoBean>> getData(String controller, Object paramJson);

}
