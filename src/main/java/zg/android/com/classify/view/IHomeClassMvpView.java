/*
 * View contract that receives a loaded MenuListBeanFeed through appMenuList, in addition to
 * IBaseMvpView's methods.
 */
package zg.android.com.classify.view;

import business.com.lib_mvp.view.IBaseMvpView;

import zg.android.com.classify.bean.MenuListBeanFeed;

public interface IHomeClassMvpView extends IBaseMvpView{
    void appMenuList(MenuListBeanFeed feed);
}
