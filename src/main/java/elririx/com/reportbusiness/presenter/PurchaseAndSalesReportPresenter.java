/*
 * Drives the purchase-and-sales report screen: each public method starts one request, registers it
 * with addSubscription together with an ApiCallBack, and routes the outcome to
 * IPurchaseAndSalesMvpView. Rows and totals are fetched through mModel.getT(), while the filter,
 * area, company, department and category lookups call getFilter, and the employee lookup calls
 * getEmployee, through mModel.getE(). A success with code "0" is forwarded to a view method, any
 * other code shows the feed's text as both arguments of showErrorMsg, and a null feed is ignored.
 * Each callback leaves onStart empty and calls hideLoading in onFinished.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.EmployeeFeed;
import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerTwoModels;

import elririx.com.reportbusiness.bean.PurchaseAndSalesReportFeed;
import elririx.com.reportbusiness.bean.PurchaseAndSalesSumFeed;
import elririx.com.reportbusiness.model.PurchaseAndSalesReportAbstractModel;
import elririx.com.reportbusiness.model.PurchaseAndSalesReportModel;

/**
 * PurchaseAndSalesReport列表Presenter
 */
public class PurchaseAndSalesReportPresenter extends PurchaseAndSalesReportAbstractPresenter {

    /**
     * Pairs a PurchaseAndSalesReportModel with a CommonModel, both created in the constructor; the
     * methods below reach them only through getT() and getE().
     */
    private ManagerTwoModels<PurchaseAndSalesReportAbstractModel, CommonAbstractModel> mModel;

    public PurchaseAndSalesReportPresenter() {
        mModel = new ManagerTwoModels<PurchaseAndSalesReportAbstractModel, CommonAbstractModel>(
                new PurchaseAndSalesReportModel(), new CommonModel());

    }


    @Override
    public void getList(String url, Object object) {
        // The rows come back wrapped in a Feed, so the status code and text are read from the
        // wrapper and the rows from getResult().getRows().
        addSubscription(mModel.getT().getList(url, object), new ApiCallBack<Feed<PurchaseAndSalesReportFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<PurchaseAndSalesReportFeed> feed) {
                if (feed != null) {
                    // On code "0" the view first gets the whole feed through responseSucceed and
                    // then only the rows through addData; the stores and supplier presenters call
                    // these two in the opposite order.
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);

                        getMvpView().addData(feed.getResult().getRows());
                    }else {
                        // A feed with any other code, say "1", still arrives in onSuccess, so its
                        // text is shown here as both arguments.
                        getMvpView().showErrorMsg(feed.getText(), feed.getText());

                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                // onFailure supplies only a message string, so that string fills both arguments.
                getMvpView().showErrorMsg(msg, msg);

            }

            @Override
            public void onFinished() {
                // Hiding the indicator is left to onFinished rather than being repeated in each
                // success and failure branch.
                getMvpView().hideLoading();

            }
        });
    }


    @Override
    public void getFilter(String url, Object object) {
        // This is the same getFilter request used by the area, company, department and category
        // methods; only the caller's URL and parameter object tell them apart, and each sends a
        // "0" result to its own view method.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed filterFeed) {
                if (filterFeed != null) {
                    if (filterFeed.getCode().equals("0")) {


                        getMvpView().addCategory(filterFeed);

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
    public void getCompany(String url, Object object) {
        // The whole FilterFeed goes to addCompany, not a list extracted from it as in getList.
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
        // The URL and parameter object go to getFilter unchanged, so everything that makes this a
        // department request comes from the caller.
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
    public void getArea(String url, Object object) {
        // Same flow as getDept; a "0" result goes to addArea.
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
    public void getCategory(String url, Object object) {
        // Same request and error handling as getArea; only the view method that receives a "0"
        // result differs.
        addSubscription(mModel.getE().getFilter(url, object), new ApiCallBack<FilterFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilterFeed filterFeed) {
                if (filterFeed != null) {
                    if (filterFeed.getCode().equals("0")) {


                        getMvpView().addCategory(filterFeed);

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
    public void getEmployee(String url, Object object) {
        // The one lookup that calls getEmployee instead of getFilter on mModel.getE(); its result
        // arrives as an EmployeeFeed rather than a FilterFeed.
        addSubscription(mModel.getE().getEmployee(url, object), new ApiCallBack<EmployeeFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(EmployeeFeed employeeFeed) {
                if (employeeFeed != null) {
                    if (employeeFeed.getCode().equals("0")) {


                        getMvpView().addEmployee(employeeFeed);

                    } else {
                        getMvpView().showErrorMsg(employeeFeed.getText(), employeeFeed.getText());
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
    public void addBalanceSum(String url, Object object) {
        // Goes through mModel.getT() like getList, but a "0" result hands the whole getResult() to
        // the view's addBalanceSum, with no rows to extract.
        addSubscription(mModel.getT().addBalanceSum(url, object), new ApiCallBack<Feed<PurchaseAndSalesSumFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<PurchaseAndSalesSumFeed> feed) {
                // A null feed is skipped silently: neither addBalanceSum nor showErrorMsg is
                // called.
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().addBalanceSum(feed.getResult());

                    } else {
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
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * Overrides subscribe() with an empty body; requests here start only from the public methods
     * above.
     */
    @Override
    public void subscribe() {

    }
}
