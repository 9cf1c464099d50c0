/*
 * Drives the login, single sign-on and logout requests for an IMyMvpView, each by subscribing the
 * matching MyModel observable with an ApiCallBack. All three callbacks share one shape:
 * showLoading on start, hideLoading on finish, failure text shown via showMsg, and a null response
 * ignored. In each, a code of "-1" is shown as a message instead of calling the flow's view
 * method. They differ only in which success callbacks follow, as noted in each method.
 */
package elririx.com.mybusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;

import elririx.com.mybusiness.model.MyModel;

public class MyPresenter extends MyAbstractPresenter {

    /**
     * Single model instance made in the constructor and reused for every request from this
     * presenter.
     */
    private MyModel mModel;

    public MyPresenter() {
        mModel = new MyModel();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void login(String jsonPath, Object data) {
        addSubscription(mModel.login(jsonPath,data), new ApiCallBack<LoginBeanFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(LoginBeanFeed bean) {
                if (bean!=null){
                    // For example, a login response with code "-1" shows its text and skips
                    // login(bean).
                    if (bean.getCode().equals("-1")){
                        getMvpView().showMsg(bean.getText());
                    }else {
                        getMvpView().login(bean);
                    }
                    // This call sits outside the code check, so succeed runs for every non-null
                    // login response, including one with code "-1" that was just shown as a
                    // message.
                    getMvpView().succeed(bean);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures only show the message text; no flow-specific view method is called.
                getMvpView().showMsg(errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    @Override
    public void appSSO(String jsonPath, Object data) {
        addSubscription(mModel.appSsoLogin(jsonPath,data), new ApiCallBack<Feed<SSoBean>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<SSoBean> bean) {
                if (bean!=null){
                    if (bean.getCode().equals("-1")){
                        getMvpView().showMsg(bean.getText());
                    }else {
                        // For single sign-on, ssoLogin runs before responseSucceed, and both run
                        // only when the code is not "-1".
                        getMvpView().ssoLogin(bean);
                        getMvpView().responseSucceed(bean);
                    }

                }

            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showMsg(errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    @Override
    public void loginout(String jsonPath, Object data) {
        addSubscription(mModel.loginOut(jsonPath,data), new ApiCallBack<Feed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed bean) {
                if (bean!=null){
                    if (bean.getCode().equals("-1")){
                        getMvpView().showMsg(bean.getText());
                    }else {
                        // Logout passes the response to loginOut and then to responseSucceed; a
                        // "-1" code skips both.
                        getMvpView().loginOut(bean);
                        getMvpView().responseSucceed(bean);
                    }

                }

            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showMsg(errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

}
