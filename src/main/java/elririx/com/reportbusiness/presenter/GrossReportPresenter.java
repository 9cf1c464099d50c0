/*
 * Runs gross report requests, using GrossReportModel for report rows and CommonModel for the
 * filter, company, department and category lists. Every request is registered through
 * addSubscription. A response with code "0" goes to the matching view method, any other code shows
 * the response text, a failure shows its message, and the finish step hides loading. getFilter and
 * getCategory make the same call and both deliver to addCategory, so the view cannot tell them
 * apart.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerTwoModels;

import elririx.com.reportbusiness.bean.GrossReportFeed;
import elririx.com.reportbusiness.model.GrossReportAbstractModel;
import elririx.com.reportbusiness.model.GrossReportModel;

public class GrossReportPresenter extends GrossReportAbstractPresenter {

    /**
     * getT reaches the gross report model and getE the shared filter model, following the order of
     * the type arguments.
     */
    private ManagerTwoModels<GrossReportAbstractModel, CommonAbstractModel> mModel = new ManagerTwoModels<>(new GrossReportModel(), new CommonModel());

    @Override
    public void getList(String url, Object object) {
        addSubscription(mModel.getT().getList(url, object), new ApiCallBack<Feed<GrossReportFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<GrossReportFeed>  response) {
                if (null!=response){
                    if (response.getCode().equals("0")) {
                        // Unlike ClientReportPresenter, the rows are added before responseSucceed
                        // is called.
                        getMvpView().addData(response.getResult().getRows());
                        getMvpView().responseSucceed(response);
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
    public void getFilter(String url, Object object) {
        // Sends the same filter model request as getCategory, and the result also goes to
        // addCategory.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed  response) {
                // A null response is dropped without any callback to the view.
                if (null!=response){
                    if (response.getCode().equals("0")) {
                        getMvpView().addCategory(response);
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
    public void getCompany(String url, Object object) {
        // Company and department lists use the same filter call; only the URL and the receiving
        // view method, addCompany or addDept, differ.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed  response) {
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
            public void onSuccess(FilterFeed  response) {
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

    @Override
    public void getCategory(String url, Object object) {
        // The result goes to addCategory, the same view method that getFilter feeds.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed  response) {
                if (null!=response){
                    if (response.getCode().equals("0")) {
                        getMvpView().addCategory(response);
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
     * The body is empty, so subscribing starts no request; callers use the get methods directly.
     */
    @Override
    public void subscribe() {

    }



}
