/*
 * View contract whose appMenuList callback receives a MenuListBeanFeed for display.
 */
package com.android.zg.homebusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import zg.android.com.classify.bean.MenuListBeanFeed;

public interface IMeunListMvpView extends IBaseMvpView {

    public void appMenuList(MenuListBeanFeed menuListBeanFeed);
}
