/*
 * Loads flow instances for the backlog list and sends readProcess requests through one
 * BacklogListModel, passing results to IBacklogListMvpView. A code of exactly "0" is success,
 * while other codes and transport failures send their text to showErrorMsg as both arguments.
 * hideLoading is called only from onFinished, and onStart does nothing.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import elririx.com.zgbacklogbusiness.bean.FlowInstanceFeed;
import elririx.com.zgbacklogbusiness.model.BacklogListAbstractModel;
import elririx.com.zgbacklogbusiness.model.BacklogListModel;

public class BacklogListPresenter extends BacklogListAbstractPresenter {
    private BacklogListAbstractModel mModel = new BacklogListModel();

    @Override
    public void subscribe() {

    }


    @Override
    public void loadData(String url, Object paramJson) {
        addSubscription(mModel.loadData(url, paramJson), new ApiCallBack<Feed<FlowInstanceFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<FlowInstanceFeed> data) {
                // A null feed makes no view call from onSuccess.
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // On success the result's rows reach addData first, and the full feed then
                        // reaches responseSucceed.
                        getMvpView().addData(data.getResult().getRows());
                        getMvpView().responseSucceed(data);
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

    @Override
    public void readProcess(String url, Object paramJson) {
        addSubscription(mModel.readProcess(url, paramJson), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // readProcess reads no result body and reports success through succeed
                        // with the bare BaseFeed.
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
