/*
 * Menu list model that passes each request straight to an IMenuListService built by createService.
 * The returned Observable does nothing until the presenter subscribes to it.
 */
package com.android.zg.homebusiness.model;

import com.android.zg.homebusiness.interfaces.IMenuListService;

import rx.Observable;

import zg.android.com.classify.bean.MenuListBeanFeed;

/**
 * 注释：菜单列表数据处理类
 */
public class MeunListModel extends MenuListAbstractModel {

    private IMenuListService service = createService(IMenuListService.class);

    @Override
    public Observable<MenuListBeanFeed> appMenuList(String url, Object paramJson) {
        return service.appMenuList(url, paramJson);
    }

}
