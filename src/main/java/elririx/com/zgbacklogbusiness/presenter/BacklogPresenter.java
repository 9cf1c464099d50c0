/*
 * Loads the flow list for the backlog screen through BacklogModel and hands the rows to
 * IBacklogMvpView. A code of "0" is success, while other codes and failures go to showErrorMsg,
 * and onFinished calls hideLoading.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import elririx.com.zgbacklogbusiness.bean.FlowFeed;
import elririx.com.zgbacklogbusiness.model.BacklogAbstractModel;
import elririx.com.zgbacklogbusiness.model.BacklogModel;

public class BacklogPresenter extends BacklogAbstractPresenter {
    private BacklogAbstractModel mModel = new BacklogModel();

    @Override
    public void subscribe() {

    }


    @Override
    public void loadData(String url, Object paramJson) {
        addSubscription(mModel.loadData(url, paramJson), new ApiCallBack<Feed<FlowFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<FlowFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // The rows go to addData before the whole feed goes to succeed; unlike the
                        // list presenter, success is reported through succeed, not
                        // responseSucceed.
                        getMvpView().addData(data.getResult().getRows());
                        getMvpView().succeed(data);
                    } else {
                        getMvpView().showErrorMsg(data.getText(), data.getText());
                    }
                }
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

}
