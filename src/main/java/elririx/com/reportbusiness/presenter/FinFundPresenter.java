/*
 * Sends the fund request through FinFundModel and passes the result to the view. Unlike the report
 * presenters, it shows loading when the request starts. Only code "-1" is treated as an error,
 * which shows the response text; every other code, not only "0", reaches finFund and
 * responseSucceed.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import elririx.com.reportbusiness.bean.FinFundBean;
import elririx.com.reportbusiness.model.FinFundAbstractModel;
import elririx.com.reportbusiness.model.FinFundModel;

public class FinFundPresenter extends FinFundAbstractPresenter {

    private FinFundAbstractModel mModel = new FinFundModel();

    @Override
    public void finFund(String url,Object obj) {
        addSubscription(mModel.finFund(url,obj), new ApiCallBack<Feed<FinFundBean>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<FinFundBean> finFundFeed) {
                if (null!=finFundFeed){
                    // For example, a response with code "2" still counts as success and is passed
                    // to finFund.
                    if (finFundFeed.getCode().equals("-1")) {
                        getMvpView().showMsg(finFundFeed.getText());
                    } else {
                        getMvpView().finFund(finFundFeed);
                        getMvpView().responseSucceed(finFundFeed);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures and "-1" responses both end in showMsg; hideLoading still runs in
                // onFinished.
                getMvpView().showMsg(msg);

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
