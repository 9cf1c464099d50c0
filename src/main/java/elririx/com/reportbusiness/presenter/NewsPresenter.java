/*
 * Loads a news feed through a NewsModel and pushes its entries to the view. A null feed is
 * dropped, a failure's message goes to showErrorMsg, and onFinished calls hideLoading.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import java.util.Map;

import elririx.com.reportbusiness.bean.NewsFeed;
import elririx.com.reportbusiness.model.NewsAbstractModel;
import elririx.com.reportbusiness.model.NewsModel;

public class NewsPresenter extends NewsAbstractPresenter {

    private NewsAbstractModel mModel;

    public NewsPresenter() {
        // Each presenter builds its own NewsModel here.
        mModel = new NewsModel();
    }

    @Override
    public void loadNews(String url, Map<String, String> map) {
        addSubscription(mModel.loadNews(url, map), new ApiCallBack<NewsFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NewsFeed feed) {
                // Unlike the report presenters, there is no result-code check here: the
                // getT1348647909107() list of any non-null feed goes straight to addNews.
                if (feed != null) {
                    getMvpView().addNews(feed.getT1348647909107());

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

    @Override
    public void subscribe() {

    }
}
