/*
 * Presenter contract bound to the warehouse info view, with one data request that takes an address
 * and a body.
 */
package com.zg.storesbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.zg.storesbusiness.view.IStoresDetalInfoMvpView;

/**
 * 仓库详情页面的请求
 */
public abstract class StoresDetailInfoAbstractPresenter extends BaseMvpPresenter<IStoresDetalInfoMvpView> {

    public abstract void getData(String url, Object object);//仓库详情
}
