/*
 * Detail view contract that adds one callback, which receives each page of detail rows.
 */
package com.zg.storesbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import com.zg.storesbusiness.bean.StoresDetalBean;

import java.util.List;

/**
 * 库存查询详情页面：列表数据
 */
public interface IStoresDetalMvpView extends IBaseMvpView {

    void addData(List<StoresDetalBean> data);
}
