/*
 * Drives the supplier report screen by starting requests, registering each with addSubscription
 * and an ApiCallBack, and passing the results to ISupplierMvpView. The row list comes through
 * mModel.getT(), while the company and department lookups call getFilter through mModel.getE(). A
 * "0" code forwards the result, other codes show the feed's text, a null feed is dropped, and
 * onFinished calls hideLoading.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerTwoModels;

import elririx.com.reportbusiness.bean.SupplierReportFeed;
import elririx.com.reportbusiness.model.SupplierReportAbstractModel;
import elririx.com.reportbusiness.model.SupplierReportModel;

/**
 * SupplierReport列表Presenter
 */
public class SupplierReportPresenter extends SupplierReportAbstractPresenter {

    /**
     * Pairs a SupplierReportModel with a CommonModel, set once in the constructor.
     */
    private ManagerTwoModels<SupplierReportAbstractModel, CommonAbstractModel> mModel;

    public SupplierReportPresenter() {
        mModel = new ManagerTwoModels<SupplierReportAbstractModel, CommonAbstractModel>(
                new SupplierReportModel(), new CommonModel());

    }

    /**
     * Empty, so requests start only from the public methods below.
     */
    @Override
    public void subscribe() {

    }


    @Override
    public void getFilter(String url, Object object) {

    }



    @Override
    public void getCompany(String url, Object object) {
        // getCompany and getDept send the same getFilter request with the caller's URL and
        // parameters; only the view method given a "0" result differs, addCompany here and addDept
        // below.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed filterFeed) {
                if (filterFeed != null) {
                    if (filterFeed.getCode().equals("0")) {


                        getMvpView().addCompany(filterFeed);

                    } else {
                        getMvpView().showErrorMsg(filterFeed.getText(), filterFeed.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // onFailure has only a message string, so that string fills both arguments.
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
            public void onSuccess(FilterFeed filterFeed) {
                if (filterFeed != null) {
                    if (filterFeed.getCode().equals("0")) {


                        getMvpView().addDept(filterFeed);

                    } else {
                        getMvpView().showErrorMsg(filterFeed.getText(), filterFeed.getText());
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

    }


    @Override
    public void getList(String url, Object object) {
        // The Feed wrapper gives the status code and text, and the rows sit under
        // getResult().getRows().
        addSubscription(mModel.getT().getList(url, object), new ApiCallBack<Feed<SupplierReportFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<SupplierReportFeed> feed) {
                if (feed != null) {
                    // On "0" the rows reach addData before the whole feed reaches responseSucceed,
                    // the same order as in the stores presenter.
                    if (feed.getCode().equals("0")) {

                        getMvpView().addData(feed.getResult().getRows());

                        getMvpView().responseSucceed(feed);

                    } else {
                        // Other codes, such as "1", still arrive in onSuccess, so the feed's text
                        // is shown here as both arguments.
                        getMvpView().showErrorMsg(feed.getText(), feed.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);

            }

            @Override
            public void onFinished() {
                // No callback in this presenter shows a loading indicator; onFinished only hides
                // it.
                getMvpView().hideLoading();

            }
        });
    }
}
