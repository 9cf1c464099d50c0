/*
 * Presenter contract bound to the stock list view. Subclasses load the list and the filter
 * options, each from an address and request body that the caller gives.
 */
package com.zg.storesbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.zg.storesbusiness.view.IStoresMvpView;

/**
 * 库存查询页面的请求：列表和筛选条件，各自传入接口地址和请求体
 */
public abstract class StoresAbstractPresenter extends BaseMvpPresenter<IStoresMvpView> {

    public abstract void getList(String url, Object object);//库存列表

    public abstract void getFilterData(String url, Object object);//筛选条件（仓库、地点、产品线）
}
