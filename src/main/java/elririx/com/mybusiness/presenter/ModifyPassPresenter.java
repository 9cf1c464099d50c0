/*
 * Subscribes to a MyModel observable built from the given path and payload, and turns its callback
 * events into view calls. Loading is shown on start and hidden on finish. Failures and code "-1"
 * responses are shown as messages, and other responses go to appModifyPassword and then
 * responseSucceed.
 */
package elririx.com.mybusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import elririx.com.mybusiness.model.MyModel;

public class ModifyPassPresenter extends ModifyPassAbstractPresenter {

    private MyModel mModel;

    public ModifyPassPresenter() {
        mModel = new MyModel();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void appModifyPassword(String jsonPath, Object data) {
        addSubscription(mModel.loginOut(jsonPath,data), new ApiCallBack<Feed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed bean) {
                // A null response leads to no view call from this method.
                if (bean!=null){
                    // A code of "-1" is treated as an error: the view shows its text, and neither
                    // success callback runs.
                    if (bean.getCode().equals("-1")){
                        getMvpView().showMsg(bean.getText());
                    }else {
                        getMvpView().appModifyPassword(bean);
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
