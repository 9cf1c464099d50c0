/*
 * Model contract: subclasses supply an Observable of the menu feed for a URL and a request body.
 */
package zg.android.com.classify.model;

import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import zg.android.com.classify.bean.MenuListBeanFeed;

public abstract class HomeClassAbstractModel extends BaseMvpModel {
    public abstract Observable<MenuListBeanFeed> appMenuList(String url, Object paramJson);
}
