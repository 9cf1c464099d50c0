/*
 * Loads news through NewsModel and pushes the result to the bound IUserMvpView. loadNews
 * subscribes to the model's Observable through addSubscription. On success the T1348647909107 list
 * goes to addNews, and on failure the message is passed as both arguments of showErrorMsg.
 * onFinished hides loading, while onStart shows nothing.
 */
package com.android.zg.homebusiness.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import com.android.zg.homebusiness.bean.NewsFeed;
import com.android.zg.homebusiness.model.NewsAbstractModel;
import com.android.zg.homebusiness.model.NewsModel;

import java.util.Map;

/**
 * 注释：新闻列表 presenter
 */
public class NewsPresenter extends NewsAbstractPresenter {

    private NewsAbstractModel mModel;

    public NewsPresenter() {
        mModel = new NewsModel();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadNews(String url, Map<String, String> paramsData) {
        addSubscription(mModel.loadNews(url, paramsData), new ApiCallBack<NewsFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NewsFeed newsFeed) {
                // A null feed adds nothing, but a non-null feed can still pass a null list to
                // addNews.
                if (newsFeed != null) {
                    getMvpView().addNews(newsFeed.getT1348647909107());
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
}
