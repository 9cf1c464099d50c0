/*
 * Backs the stock list screen with two models held in one pair: the first loads list pages and the
 * second loads the filter options. Both requests take the same path. Code "0" passes data to the
 * view, other codes show the response text, transport failures show their message, a null response
 * is dropped, and onFinished hides loading. For the list, rows reach addData before the whole feed
 * reaches responseSucceed. For filters, the whole feed goes to addFilterData.
 */
package com.zg.storesbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.commonbusiness.bean.FilterDataBean;
import com.zg.commonbusiness.model.CommonAbstractModel;
import com.zg.commonbusiness.model.CommonModel;
import com.zg.commonbusiness.model.ManagerTwoModels;
import com.zg.storesbusiness.bean.StoresFeed;
import com.zg.storesbusiness.model.StoresAbstractModel;
import com.zg.storesbusiness.model.StoresModel;

/**
 * 库存查询：code 为 "0" 时把行交给 addData 再调用 responseSucceed（算总页数），否则提示服务端信息
 */
public class StoresPresenter extends StoresAbstractPresenter {

    /**
     * getT is the stock model and getE the common model; both are created once per presenter
     * instance.
     */
    private ManagerTwoModels<StoresAbstractModel, CommonAbstractModel> mModel = new ManagerTwoModels<>(new StoresModel(), new CommonModel());

    @Override
    public void getList(String url, Object object) {
        addSubscription(mModel.getT().getList(url, object), new ApiCallBack<Feed<StoresFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<StoresFeed> response) {
                if (null != response) {
                    if ("0".equals(response.getCode())) {
                        // Rows are passed before the feed, so the view holds them when
                        // responseSucceed reads the total.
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
    public void getFilterData(String url, Object object) {
        // Filter options come from the common model in the pair, not from the stock model.
        addSubscription(mModel.getE().getFilterData(url, object), new ApiCallBack<Feed<FilterDataBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<FilterDataBean> response) {
                if (null != response) {
                    if ("0".equals(response.getCode())) {
                        getMvpView().addFilterData(response);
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
}
