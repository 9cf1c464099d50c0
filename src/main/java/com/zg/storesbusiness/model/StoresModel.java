/*
 * Fulfils the list model contract by forwarding getList unchanged to the service's getList call.
 */
package com.zg.storesbusiness.model;

import business.com.lib_mvp.base.Feed;

import com.zg.storesbusiness.bean.StoresFeed;
import com.zg.storesbusiness.interfaces.IStoresService;

import rx.Observable;

public class StoresModel extends StoresAbstractModel {

    /**
     * The inherited createService builds this service once per model instance, at field
     * initialisation.
     */
    private IStoresService service = createService(IStoresService.class);


    @Override
    public Observable<Feed<StoresFeed>> getList(String controller, Object paramJson) {
        return service.getList(controller,paramJson);
    }
}
