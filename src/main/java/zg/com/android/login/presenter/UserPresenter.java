/*
 * Runs the four user requests for an IUserMvpView. Each method hands the model's Observable and an
 * ApiCallBack to addSubscription, shows loading in onStart, hides it in onFinished, and sends
 * failure text to showMsg. A response code of "-1" has its text shown instead of being passed on,
 * and any other code goes to the view method named after the request. Follow-up calls differ:
 * login and appGetCode call succeed in both branches, appSSO calls responseSucceed only after
 * ssoLogin, and appVersionUpdate calls succeed only on the non-"-1" branch.
 */
package zg.com.android.login.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.VersionUpdateBeanFeed;
import zg.com.android.login.model.UserAbstractModel;
import zg.com.android.login.model.UserModel;

public class UserPresenter extends UserAbstractPresenter {
    /**
     * Typed as the abstract model, so the calls below depend only on UserAbstractModel's four
     * methods; UserModel supplies the network implementation.
     */
    private UserAbstractModel mModel = new UserModel();

    /**
     * Does no work on subscribe; requests start only when one of the four actions is called.
     */
    @Override
    public void subscribe() {

    }


    @Override
    public void login(String url, Object jsonParams) {
        addSubscription(mModel.login(url, jsonParams), new ApiCallBack<LoginBeanFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(LoginBeanFeed baseFeed) {
                // Example: a response with code "-1" and text "x" shows "x" and then still calls
                // succeed; any other code calls login with the whole feed first, then succeed.
                if(baseFeed!=null){
                    if(baseFeed.getCode().equals("-1")){
                        getMvpView().showMsg(baseFeed.getText());
                    }else{
                        getMvpView().login(baseFeed);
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
    public void appSSO(String url, Object jsonParams) {
        addSubscription(mModel.appSsoLogin(url, jsonParams), new ApiCallBack<Feed<SSoBean>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<SSoBean> baseFeed) {
                // Unlike login, the "-1" branch here only shows the message. The view gets
                // responseSucceed, not succeed, and only after ssoLogin has received the feed.
                if(baseFeed!=null){
                    if(baseFeed.getCode().equals("-1")){
                        getMvpView().showMsg(baseFeed.getText());
                    }else{
                        getMvpView().ssoLogin(baseFeed);
                        getMvpView().responseSucceed(baseFeed);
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

    @Override
    public void appGetCode(String url, Object jsonParams) {
        addSubscription(mModel.appGetCode(url, jsonParams), new ApiCallBack<Feed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed baseFeed) {
                // Same routing as login: the feed goes to appGetCode unless the code is "-1", and
                // succeed follows in both cases.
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
    public void appVersionUpdate(String url, Object jsonParams) {
        addSubscription(mModel.appVersionUpdate(url, jsonParams), new ApiCallBack<VersionUpdateBeanFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(VersionUpdateBeanFeed baseFeed) {
                if(baseFeed!=null){
                    // On "-1" the message is shown, loading is hidden at once, and succeed is
                    // skipped; otherwise the feed reaches appVersionUpdate before succeed.
                    if(baseFeed.getCode().equals("-1")){
                        getMvpView().showMsg(baseFeed.getText());
                        getMvpView().hideLoading();
                    }else{
                        getMvpView().appVersionUpdate(baseFeed);
                        getMvpView().succeed(baseFeed);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure here also hides loading directly, in addition to the hideLoading call
                // made in onFinished.
                getMvpView().showMsg(msg);
                getMvpView().hideLoading();
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


}
