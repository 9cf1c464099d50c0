/*
 * Runs client report requests, pairing ClientReportModel for report data with CommonModel for
 * filter lists. Each request is registered through addSubscription with an ApiCallBack. When the
 * response code is "0", the result goes to a view method; any other code shows the response text;
 * a failure shows its message; and the finish step hides loading. getList and addBalanceSum use
 * the same model call but read different parts of the result, while getFilter and getCategory send
 * no request.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerTwoModels;

import elririx.com.reportbusiness.bean.ClientReportFeed;
import elririx.com.reportbusiness.model.ClientReportAbstractModel;
import elririx.com.reportbusiness.model.ClientReportModel;

public class ClientReportPresenter extends ClientReportAbstractPresenter {

    /**
     * The first type argument is the report model reached through getT, and the second is the
     * shared filter model reached through getE.
     */
    private ManagerTwoModels<ClientReportAbstractModel, CommonAbstractModel> mModel = new ManagerTwoModels<>(new ClientReportModel(), new CommonModel());

    @Override
    public void getList(String url, Object object) {
        addSubscription(mModel.getT().getList(url, object), new ApiCallBack<Feed<ClientReportFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ClientReportFeed> response) {
                // A null response reaches the view with nothing, neither data nor an error.
                if (null!=response){
                    // Only the string "0" counts as success; any other code, such as "-1", shows
                    // the response text as both arguments of showErrorMsg.
                    if (response.getCode().equals("0")) {
                        // Here responseSucceed runs before the rows are added to the view.
                        getMvpView().responseSucceed(response);
                        getMvpView().addData(response.getResult().getRows());
                    } else {
                        getMvpView().showErrorMsg(response.getText(), response.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
    /**
     * The body is empty, so calling this sends no request and the view gets no callback.
     */
    @Override
    public void getFilter(String url, Object object) {

    }

    @Override
    public void getCompany(String url, Object object) {
        // Company and department lists go through the same filter model call; only the URL and the
        // view method that receives the feed differ.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed response) {
                if (null!=response){
                    if (response.getCode().equals("0")) {
                        getMvpView().addCompany(response);
                    } else {
                        getMvpView().showErrorMsg(response.getText(), response.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getDept(String url, Object object) {
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed response) {
                if (null!=response){
                    if (response.getCode().equals("0")) {
                        getMvpView().addDept(response);
                    } else {
                        getMvpView().showErrorMsg(response.getText(), response.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * The body is empty, so no category request is sent from this presenter.
     */
    @Override
    public void getCategory(String url, Object object) {

    }

    @Override
    public void addBalanceSum(String url, Object obj) {
        // Uses the same list request as getList, but the view gets only the footer, the totals
        // row, instead of the rows.
        addSubscription(mModel.getT().getList(url, obj), new ApiCallBack<Feed<ClientReportFeed>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ClientReportFeed>  response) {
                if (null!=response){
                    if (response.getCode().equals("0")) {
                        getMvpView().addBalanceSum(response.getResult().getFooter());
                    } else {
                        getMvpView().showErrorMsg(response.getText(), response.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
    /**
     * The body is empty, so subscribing starts no request; each call must be made directly.
     */
    @Override
    public void subscribe() {

    }
}
