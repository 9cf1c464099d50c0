/*
 * Fetches the report menu tree through a ReportMeunListModel and hands it to
 * IReportMeunListMvpView, showing the loading indicator when the request starts and hiding it in
 * onFinished.
 */
package elririx.com.reportbusiness.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import elririx.com.reportbusiness.bean.ReportMenuListBeanFeed;
import elririx.com.reportbusiness.model.ReportMeunListModel;

/**
 * 获取树形菜单列表
 */
public class ReportMenuListPresenter extends ReportMenuListAbstractPresenter {
    private ReportMeunListModel mModel;

    public ReportMenuListPresenter() {
        mModel = new ReportMeunListModel();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void reportMenuList(String url, Object paramsJson) {
        addSubscription(mModel.reportMenuList(url, paramsJson), new ApiCallBack<ReportMenuListBeanFeed>() {
            @Override
            public void onStart() {
                // The only presenter in these files that raises the indicator itself in onStart;
                // the report presenters leave onStart empty.
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(ReportMenuListBeanFeed feed) {
                if (feed != null){
                    // Here only "-1" means failure, and the code rather than the text is passed as
                    // the first argument; any other code, "0" or otherwise, counts as success.
                    if (feed.getCode().equals("-1")){
                        getMvpView().showErrorMsg(feed.getCode(), feed.getText());
                    }else {
                        getMvpView().reportMenuList(feed);
                        getMvpView().succeed(feed);
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures go to showErrorMsg, as in the report presenters, which ends a pull.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
}
