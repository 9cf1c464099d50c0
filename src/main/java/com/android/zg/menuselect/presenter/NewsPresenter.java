/*
 * Fetches news through NewsModel and reports the outcome to the IUserMvpView. loadNews hands the
 * model's Observable to addSubscription together with a callback. A non-null feed's list goes to
 * addNews, a failure message is shown through showErrorMsg, and hideLoading runs in onFinished.
 * subscribe and onStart do nothing.
 */
package com.android.zg.menuselect.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import com.android.zg.menuselect.bean.NewsFeed;
import com.android.zg.menuselect.model.NewsAbstractModel;
import com.android.zg.menuselect.model.NewsModel;

import java.util.Map;

public class NewsPresenter extends NewsAbstractPresenter{

    private NewsAbstractModel mModel = new NewsModel();

    @Override
    public void subscribe() {

    }

    @Override
    public void loadNews(String url, Map<String, String> param) {
        addSubscription(mModel.loadNews(url, param), new ApiCallBack<NewsFeed>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NewsFeed feed) {
                if (feed != null) {
                    getMvpView().addNews(feed.getT1348647909107());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The same text fills both the code and the message arguments.
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
}
