/*
 * Each find-password action passes a model Observable and an ApiCallBack to addSubscription, and
 * the callback reports to the IFindPassMvpView. onStart shows loading and onFinished hides it. In
 * onSuccess, a response whose code is "-1" has its text sent to showMsg, and any other code goes
 * to the view's matching result method; succeed is called in both cases. onFailure shows the
 * message it receives.
 */
package zg.com.android.login.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import zg.com.android.login.model.FindPassModel;

public class FindPassPresenter extends FindPassAbstractPresenter {
    private FindPassModel mModel = new FindPassModel();

    /**
     * Left empty; this presenter starts requests only when appGetCode or appResetPassword is
     * called.
     */
    @Override
    public void subscribe() {

    }


    @Override
    public void appGetCode(String url, Object jsonParams) {
        addSubscription(mModel.appGetCode(url, jsonParams), new ApiCallBack<Feed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed baseFeed) {
                // A null body skips every view call here, so the view gets neither a message nor
                // succeed; loading is still hidden in onFinished.
                if(baseFeed!=null){
                    if(baseFeed.getCode().equals("-1")){
                        getMvpView().showMsg(baseFeed.getText());
                    }else{
                        getMvpView().appGetCode(baseFeed);
                    }
                    getMvpView().succeed(baseFeed);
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

    @Override
    public void appResetPassword(String url, Object jsonParams) {
        addSubscription(mModel.appResetPassword(url, jsonParams), new ApiCallBack<Feed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed baseFeed) {
                if(baseFeed!=null){
                    if(baseFeed.getCode().equals("-1")){
                        getMvpView().showMsg(baseFeed.getText());
                    }else{
                        getMvpView().appResetPassword(baseFeed);
                    }
                    getMvpView().succeed(baseFeed);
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
