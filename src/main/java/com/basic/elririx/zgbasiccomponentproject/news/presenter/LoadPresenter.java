/*
 * Presenter that runs each model request through addSubscription, with an ApiCallBack that drives
 * the bound view. Every request shows loading on start, and hides it on failure and on finish. A
 * successful response with code "-1" counts as a business error, so its text is shown. Any other
 * code is handed to the view's result methods. A null response on success does nothing.
 */
package com.basic.elririx.zgbasiccomponentproject.news.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;
import com.basic.elririx.zgbasiccomponentproject.news.model.LoadAbstractModel;
import com.basic.elririx.zgbasiccomponentproject.news.model.LoadModel;

import zg.com.android.login.bean.SSoBean;

public class LoadPresenter extends LoadAbstractPresenter {

    /**
     * Created with the presenter, so each presenter gets its own LoadModel and service proxy.
     */
    private LoadAbstractModel mModel = new LoadModel();


    /**
     * Empty, so no request starts on subscribe. Requests begin only when one of the methods below
     * is called.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void findTotalProcessCount(String url, Object paramObject) {

        addSubscription(mModel.findTotalProcessCount(url, paramObject), new ApiCallBack<Feed<String>>() {
            @Override
            public void onStart() {

                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<String> feed) {
                if (feed != null) {

                    // "-1" is the only failure code checked: its text is shown and loading is
                    // hidden. Any other code goes to the view as a success.
                    if (feed.getCode().equals("-1")) {
                        getMvpView().showMsg(feed.getText());
                        getMvpView().hideLoading();
                    } else {

                        getMvpView().responseSucceed(feed);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

                // Failures show the error text supplied by the callback and then hide loading.
                getMvpView().showMsg(errorMsg);
                getMvpView().hideLoading();

            }

            @Override
            public void onFinished() {

                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void appSSO(String url, Object object) {

        addSubscription(mModel.appSsoLogin(url, object), new ApiCallBack<Feed<SSoBean>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<SSoBean> feed) {

                if (feed != null) {

                    if (feed.getCode().equals("-1")) {
                        getMvpView().showMsg(feed.getText());
                        getMvpView().hideLoading();
                    } else {
                        // A successful SSO response notifies the view twice: first ssoLogin with
                        // the login feed, then the generic responseSucceed.
                        getMvpView().ssoLogin(feed);
                        getMvpView().responseSucceed(feed);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showMsg(errorMsg);
                getMvpView().hideLoading();

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    @Override
    public void appVersionUpdate(String url, Object object) {
        addSubscription(mModel.appVersionUpdate(url, object), new ApiCallBack<VersionBeanFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(VersionBeanFeed feed) {
                if (feed != null) {

                    if (feed.getCode().equals("-1")) {
                        getMvpView().showMsg(feed.getText());
                        getMvpView().hideLoading();
                    } else {
                        // The version check reports through appVersionUpdate and then succeed, not
                        // through responseSucceed as the other two requests do.
                        getMvpView().appVersionUpdate(feed);
                        getMvpView().succeed(feed);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showMsg(errorMsg);
                getMvpView().hideLoading();
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
}
