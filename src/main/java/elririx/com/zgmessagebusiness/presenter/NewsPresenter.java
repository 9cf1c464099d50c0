/*
 * Presenter that fetches news through a NewsModel it creates for itself and reacts through an
 * ApiCallBack. loadNews hands the model's Observable and the callback to addSubscription from
 * BaseMvpPresenter. A failure message is shown on the attached view, used as both arguments of
 * showErrorMsg, and the finish callback hides the loading indicator. Both calls go through
 * getMvpView, so a view must be attached while the request is still running.
 */
package elririx.com.zgmessagebusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import java.util.Map;

import elririx.com.zgmessagebusiness.bean.MessageFeed;
import elririx.com.zgmessagebusiness.model.NewsAbstractModel;
import elririx.com.zgmessagebusiness.model.NewsModel;

public class NewsPresenter extends NewsAbstractPresenter {

    private NewsAbstractModel mModel = new NewsModel();

    @Override
    public void loadNews(String url, Map<String, String> params) {
        addSubscription(mModel.loadNews(url, params), new ApiCallBack<Feed<MessageFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<MessageFeed> messageFeedFeed) {

            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg, errorMsg);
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
