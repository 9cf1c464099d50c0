/*
 * Drives the backlog detail screen: it loads the detail and its child data, sends approvals and
 * uploads single files, forwarding each response to IBacklogDetailMvpView. Requests go to one of
 * three models held together in modelManager. Every callback follows the same rule: code "0" is
 * success, any other code or a transport failure goes to showErrorMsg, and onFinished calls
 * hideLoading. Child-data and upload results both arrive through responseSucceed, so the view has
 * to tell them apart by the feed's result type.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.FileBean;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerThreeModels;

import java.util.Map;

import elririx.com.zgbacklogbusiness.bean.BacklogDetailBean;
import elririx.com.zgbacklogbusiness.bean.DetailChildBean;
import elririx.com.zgbacklogbusiness.model.ApproveAbstractModel;
import elririx.com.zgbacklogbusiness.model.ApproveModel;
import elririx.com.zgbacklogbusiness.model.BacklogDetailAbstractModel;
import elririx.com.zgbacklogbusiness.model.BacklogDetailModel;

public class BacklogDetailPresenter extends BacklogDetailAbstractPresenter {
    /**
     * Holds a BacklogDetailModel, an ApproveModel and a CommonModel in one ManagerThreeModels, and
     * the methods below reach them through getT, getE and getK.
     */
    private ManagerThreeModels<BacklogDetailAbstractModel, ApproveAbstractModel, CommonAbstractModel> modelManager =
            new ManagerThreeModels<>(new BacklogDetailModel(), new ApproveModel(), new CommonModel());

    @Override
    public void subscribe() {

    }


    @Override
    public void loadData(String url, Object paramJson) {
        addSubscription(modelManager.getT().loadData(url, paramJson), new ApiCallBack<Feed<BacklogDetailBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<BacklogDetailBean> data) {
                // A null feed makes no view call from onSuccess, and only a code of exactly "0"
                // counts as success.
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // On success the whole feed, not just its result, goes to addData.
                        getMvpView().addData(data);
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
                // onStart does nothing, so showing the loading state is left to the caller; this
                // call is the only one made when the request finishes.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void loadDetailChildData(String url, Object paramJson) {
        addSubscription(modelManager.getT().loadDetailChildData(url, paramJson), new ApiCallBack<Feed<DetailChildBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<DetailChildBean> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
                        // Shares responseSucceed with uploadFile, which passes a Feed<FileBean>
                        // instead of a Feed<DetailChildBean>.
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
    public void uploadFile(String url, String requestType, String fKeyTableName, Map<String, String> filePath) {

    }

    @Override
    public void uploadFile(String url, String requestType, String fKeyTableName, String filePath) {
        // The stored "ticket" preference, or an empty string when none is saved, goes with the
        // request. fKeyTableName is passed before requestType, the reverse of this method's own
        // parameter order, so callers supply them in the order declared here, not the order the
        // model lists them.
        addSubscription(modelManager.getK().uploadFile(url, (String) SharedPreferencesHelper.get("ticket", ""), fKeyTableName, requestType, filePath), new ApiCallBack<Feed<FileBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<FileBean> data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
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
    public void approve(String url, Object paramJson) {
        // Mirrors ApprovePresenter.approve, but reports code "0" to this view's succeed with the
        // bare BaseFeed.
        addSubscription(modelManager.getE().approve(url, paramJson), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed data) {
                if (data != null) {
                    if (data.getCode().equals("0")) {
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
