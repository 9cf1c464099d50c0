/*
 * Presenter contract bound to the detail view, with one list request whose address and body the
 * caller supplies.
 */
package com.zg.storesbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.zg.storesbusiness.view.IStoresDetalMvpView;

/**
 * 库存查询详情页面的请求
 */
public abstract class StoresDetailAbstractPresenter extends BaseMvpPresenter<IStoresDetalMvpView> {

    public abstract void getList(String url, Object object);//按物料的库存列表
}
