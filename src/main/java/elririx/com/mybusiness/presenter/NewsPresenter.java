/*
 * Loads news through a NewsModel and hands the resulting list to the view. It shows no loading
 * indicator at start but calls hideLoading on finish, and failures go to showErrorMsg.
 */
package elririx.com.mybusiness.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import java.util.Map;

import elririx.com.mybusiness.bean.NewsFeed;
import elririx.com.mybusiness.model.NewsAbstractModel;
import elririx.com.mybusiness.model.NewsModel;

public class NewsPresenter extends NewsAbstractPresenter {
    private NewsAbstractModel mModel;

    public NewsPresenter() {
        mModel = new NewsModel();
    }


    @Override
    public void loadNews(String url, Map<String, String> params) {
        addSubscription(mModel.loadNews(url, params), new ApiCallBack<NewsFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(NewsFeed bean) {
                if (bean != null) {
                    // Only the list from getT1348647909107 is passed on; a null feed adds nothing
                    // to the view.
                    getMvpView().addNews(bean.getT1348647909107());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // The same failure text fills both the message and the type argument.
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
