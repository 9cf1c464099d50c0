/*
 * Presenter contract bound to IMeunListMvpView that declares the menu list request
 * MenuListPresenter carries out.
 */
package com.android.zg.homebusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.android.zg.homebusiness.view.IMeunListMvpView;

public abstract class MenuListAbstractPresenter extends BaseMvpPresenter<IMeunListMvpView> {

    public abstract void appMenuList(String url, Object paramJson);

}
