/*
 * Fulfils the info model contract by forwarding getData to the service's getStoresDetalInfo,
 * passing the controller path and parameters unchanged.
 */
package com.zg.storesbusiness.model;

import business.com.lib_mvp.base.Feed;

import com.zg.storesbusiness.bean.StoresDetalInfoBean;
import com.zg.storesbusiness.interfaces.IStoresService;

import rx.Observable;

public class StoresDetalInfoModel extends StoresDetalInfoAbstractModel {

    /**
     * The inherited createService builds this service once per model instance, when the field
     * initialiser runs.
     */
    private IStoresService service = createService(IStoresService.class);


    @Override
    public Observable<Feed<StoresDetalInfoBean>> getData(String controller, Object paramJson) {
        return service.getStoresDetalInfo(controller, paramJson);
    }
}
