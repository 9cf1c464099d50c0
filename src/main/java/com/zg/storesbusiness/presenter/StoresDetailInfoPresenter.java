/*
 * Sends the warehouse info request through its own model and routes the reply to the view. A
 * response code of "0" delivers the whole feed, any other code shows the response text, and a
 * transport failure shows its message. onFinished hides the loading indicator.
 */
package com.zg.storesbusiness.presenter;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.network.ApiCallBack;

import com.zg.storesbusiness.bean.StoresDetalInfoBean;
import com.zg.storesbusiness.model.StoresDetalInfoAbstractModel;
import com.zg.storesbusiness.model.StoresDetalInfoModel;

/**
 * 仓库详情：code 为 "0" 时把结果交给 responseSucceed，否则提示服务端信息
 */
public class StoresDetailInfoPresenter extends StoresDetailInfoAbstractPresenter {

    private StoresDetalInfoAbstractModel mModel = new StoresDetalInfoModel();

    @Override
    public void getData(String url, Object object) {
        addSubscription(mModel.getData(url, object), new ApiCallBack<Feed<StoresDetalInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<StoresDetalInfoBean> response) {
                // A null response is dropped, so the view gets neither data nor an error message.
                if (null != response) {
                    if ("0".equals(response.getCode())) {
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
