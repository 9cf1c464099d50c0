/*
 * Runs the menu list request and routes its outcome to the bound IMeunListMvpView. appMenuList
 * hands the model's Observable to addSubscription with an ApiCallBack. That callback shows loading
 * on start, hides it when finished and shows the message on failure.
 */
package com.android.zg.homebusiness.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import com.android.zg.homebusiness.model.MeunListModel;

import zg.android.com.classify.bean.MenuListBeanFeed;

public class MenuListPresenter extends MenuListAbstractPresenter {

    private MeunListModel mModel;

    public MenuListPresenter() {
        mModel = new MeunListModel();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void appMenuList(String url, Object paramJson) {
        addSubscription(mModel.appMenuList(url, paramJson), new ApiCallBack<MenuListBeanFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(MenuListBeanFeed menuListBeanFeed) {
                // A null feed reaches no view method here.
                if (menuListBeanFeed != null) {
                    // A code of "-1" only shows the response text. Any other code hands the feed
                    // to the view's appMenuList and then to succeed, in that order.
                    if (menuListBeanFeed.getCode().equals("-1")) {
                        getMvpView().showMsg(menuListBeanFeed.getText());
                    } else {
                        getMvpView().appMenuList(menuListBeanFeed);
                        getMvpView().succeed(menuListBeanFeed);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showMsg(msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
}
