/*
 * Stock list view contract with callbacks for a page of rows and for the raw filter-options feed.
 */
package com.zg.storesbusiness.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import com.zg.storesbusiness.bean.StoresBean;

import java.util.List;

/**
 * 库存查询页面：列表数据和筛选条件
 */
public interface IStoresMvpView extends IBaseMvpView {

    void addData(List<StoresBean> list);

    /**
     * @param feed Feed&lt;FilterDataBean&gt;：仓库、地点、产品线
     */
    void addFilterData(Feed feed);
}
