/*
 * Abstract model contract for fetching the menu list; MeunListModel implements it with a Retrofit
 * service.
 */
package com.android.zg.homebusiness.model;

import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import zg.android.com.classify.bean.MenuListBeanFeed;

public abstract class MenuListAbstractModel extends BaseMvpModel {

    public abstract Observable<MenuListBeanFeed> appMenuList(String url, Object paramJson);

}
