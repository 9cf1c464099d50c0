/*
 * Turns view requests for approving and for loading approve users into model calls, and maps each
 * response to calls on the attached IApproveBacklogMvpView. Each method hands the model's request
 * to addSubscription with a callback that checks the feed's code: "0" counts as success, and any
 * other code sends the feed's text to showErrorMsg. A transport failure sends its message the same
 * way, and hideLoading is called only from onFinished.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import elririx.com.zgbacklogbusiness.bean.ApproveUserFeed;
import elririx.com.zgbacklogbusiness.model.ApproveAbstractModel;
import elririx.com.zgbacklogbusiness.model.ApproveModel;

public class ApprovePresenter extends ApproveAbstractPresenter {
    /**
     * A single ApproveModel serves both requests.
     */
    private ApproveAbstractModel mModel = new ApproveModel();

    @Override
    public void subscribe() {

    }


    @Override
    public void approve(String url, Object paramJson) {
        addSubscription(mModel.approve(url, paramJson), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (data != null) {
                    // Only the exact string "0" is success; a code of "00" or "200", for example,
                    // takes the error branch. A null feed reaches neither branch, so onSuccess
                    // makes no view call.
                    if (data.getCode().equals("0")) {
                        getMvpView().succeed(data);
                    } else {
                        // The server text fills both arguments of showErrorMsg.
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
                // onStart does nothing, so showing the loading state is left to the caller.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void loadApproveUser(String url, Object paramJson) {
        addSubscription(mModel.loadApproveUser(url, paramJson), new ApiCallBack<Feed<ApproveUserFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ApproveUserFeed> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // The view receives only the suggestions list, and only when both the
                        // result and its suggestions are present; a success feed lacking either
                        // makes no view call.
                        if (data.getResult() != null && data.getResult().getSuggestions() != null) {
                            getMvpView().addData(data.getResult().getSuggestions());
                        }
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
