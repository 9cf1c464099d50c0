/*
 * Drives the stores report screen: each public method starts one request, registers it with
 * addSubscription together with an ApiCallBack, and routes the outcome to IStoresReportMvpView.
 * The row list comes through mModel.getT(), while the filter, area and department lookups all call
 * getFilter through mModel.getE(). Code "0" forwards the result to a view method, other codes show
 * the feed's text, a null feed is dropped, and onFinished calls hideLoading.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerTwoModels;

import elririx.com.reportbusiness.bean.StoresReportFeed;
import elririx.com.reportbusiness.model.StoresReportAbstractModel;
import elririx.com.reportbusiness.model.StoresReportModel;

/**
 * StoresReport列表Presenter
 */
public class StoresReportPresenter extends StoresReportAbstractPresenter {

    /**
     * Pairs a StoresReportModel with a CommonModel; both are built in the constructor and never
     * reassigned.
     */
    private ManagerTwoModels<StoresReportAbstractModel, CommonAbstractModel> mModel;

    public StoresReportPresenter() {
        mModel = new ManagerTwoModels<StoresReportAbstractModel, CommonAbstractModel>(
                new StoresReportModel(), new CommonModel());

    }

    /**
     * Empty, so nothing is requested until one of the public methods below is called.
     */
    @Override
    public void subscribe() {

    }


    @Override
    public void getFilter(String url, Object object) {
        // getFilter, getArea and getDept send the same request, and the caller's URL and parameter
        // object decide what comes back; only the view method that receives it differs: addFilter,
        // addArea or addDept.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed filterFeed) {
                if (filterFeed != null) {
                    if (filterFeed.getCode().equals("0")) {


                        getMvpView().addFilter(filterFeed);

                    } else {
                        getMvpView().showErrorMsg(filterFeed.getText(), filterFeed.getText());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // onFailure carries just a message, so that message fills both arguments of
                // showErrorMsg.
                getMvpView().showErrorMsg(msg, msg);

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }


    @Override
    public void getArea(String url, Object object) {
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed filterFeed) {
                if (filterFeed != null) {
                    if (filterFeed.getCode().equals("0")) {


                        getMvpView().addArea(filterFeed);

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
    public void getDept(String url, Object object) {
        // Department lookup, identical to getArea except that a "0" result goes to addDept.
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
    public void getList(String url, Object object) {
        // The rows arrive inside a Feed wrapper, which supplies the code and text checked below.
        addSubscription(mModel.getT().getList(url, object), new ApiCallBack<Feed<StoresReportFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<StoresReportFeed> feed) {
                if (feed != null) {
                    // On code "0" the rows go to addData before the whole feed goes to
                    // responseSucceed, the reverse of the purchase-and-sales presenter's order.
                    if (feed.getCode().equals("0")) {

                        getMvpView().addData(feed.getResult().getRows());

                        getMvpView().responseSucceed(feed);

                    } else {
                        // Any other code, such as "1", arrives as a normal success callback, so
                        // the error text is shown here rather than in onFailure.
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
                // hideLoading is the only indicator call in this presenter; nothing here calls
                // showLoading.
                getMvpView().hideLoading();

            }
        });
    }
}
