/*
 * Loads one page of detail rows through its own model and routes the reply to the view. Code "0"
 * hands the rows and then the whole feed to the view. Other codes show the response text, and
 * transport failures show their message. A null response is dropped, and onFinished hides loading.
 */
package com.zg.storesbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.storesbusiness.bean.StoresDetalFeed;
import com.zg.storesbusiness.model.StoresDetalAbstractModel;
import com.zg.storesbusiness.model.StoresDetalModel;

/**
 * 库存查询详情：code 为 "0" 时把行交给 addData 再调用 responseSucceed（算总页数），否则提示服务端信息
 */
public class StoresDetailPresenter extends StoresDetailAbstractPresenter {

    private StoresDetalAbstractModel mModel = new StoresDetalModel();

    @Override
    public void getList(String url, Object object) {
        addSubscription(mModel.getList(url, object), new ApiCallBack<Feed<StoresDetalFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<StoresDetalFeed> response) {
                if (null != response) {
                    if ("0".equals(response.getCode())) {
                        // Rows go to addData first, so the view already holds them when
                        // responseSucceed gives it the whole feed with the total.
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
}
