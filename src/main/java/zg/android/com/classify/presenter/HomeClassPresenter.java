/*
 * Runs the menu list request through HomeClassModel and routes its callbacks to the view. The
 * Observable and an ApiCallBack go to BaseMvpPresenter's addSubscription, and the callback turns
 * loading on at the start and off at the finish. Failure text and error codes go to showMsg, and a
 * good feed goes to the view's appMenuList and succeed.
 */
package zg.android.com.classify.presenter;

import business.com.lib_mvp.network.ApiCallBack;

import zg.android.com.classify.bean.MenuListBeanFeed;
import zg.android.com.classify.model.HomeClassAbstractModel;
import zg.android.com.classify.model.HomeClassModel;

public class HomeClassPresenter extends HomeClassAbstractPresenter{

    private HomeClassAbstractModel mModel;

    public HomeClassPresenter() {
        mModel = new HomeClassModel();
    }

    /**
     * Nothing happens on subscribe; the request starts only when appMenuList is called.
     */
    @Override
    public void subscribe() {

    }


    @Override
    public void appMenuList(String url, Object paramJson) {
        addSubscription(mModel.appMenuList(url,paramJson), new ApiCallBack<MenuListBeanFeed>() {
            @Override
            public void onStart() {
                //请求开始调用
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(MenuListBeanFeed feed) {
                // A null feed is dropped without any call to the view.
                if (null!=feed){
                    // A code of "-1" shows the server's text; any other code hands the feed first
                    // to appMenuList and then to succeed.
                    if (feed.getCode().equals("-1")){
                        getMvpView().showMsg(feed.getText());
                    }else {
                        getMvpView().appMenuList(feed);
                        getMvpView().succeed(feed);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                //请求失败调用
                getMvpView().showMsg(errorMsg);

            }

            @Override
            public void onFinished() {
                //请求结束调用
                getMvpView().hideLoading();
            }
        });
    }
}
