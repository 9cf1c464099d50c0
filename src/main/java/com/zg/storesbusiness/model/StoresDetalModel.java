/*
 * Fulfils the detail-list model contract by passing getList straight to the service's
 * getStoresDetalList with the same path and parameters.
 */
package com.zg.storesbusiness.model;

import business.com.lib_mvp.base.Feed;

import com.zg.storesbusiness.bean.StoresDetalFeed;
import com.zg.storesbusiness.interfaces.IStoresService;

import rx.Observable;

public class StoresDetalModel extends StoresDetalAbstractModel {

    /**
     * The inherited createService builds this service once for each model instance.
     */
    private IStoresService service = createService(IStoresService.class);


    @Override
    public Observable<Feed<StoresDetalFeed>> getList(String controller, Object paramJson) {
        return service.getStoresDetalList(controller,paramJson);
    }
}
