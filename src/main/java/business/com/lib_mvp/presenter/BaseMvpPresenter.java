/*
 * Base presenter that holds its view and a CompositeSubscription of requests. addSubscription runs
 * each observable on the io scheduler, delivers to the callback on the Android main thread, and
 * keeps the subscription. onDetachMvpView then cancels everything still running and drops the
 * view.
 */
package business.com.lib_mvp.presenter;

import business.com.lib_mvp.network.ApiCallBack;
import business.com.lib_mvp.view.IBaseMvpView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有界面，请求在 io 线程执行、在主线程回调，界面销毁时取消未完成的请求
 */
public abstract class BaseMvpPresenter<V extends IBaseMvpView> {

    private V mMvpView;

    private CompositeSubscription mCompositeSubscription;

    public void onAttachMvpView(V mvpView) {
        this.mMvpView = mvpView;
    }

    public void onDetachMvpView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Reset to null so a later addSubscription creates a fresh container. An already
            // unsubscribed CompositeSubscription would unsubscribe anything added to it at once.
            mCompositeSubscription = null;
        }
        this.mMvpView = null;
    }

    protected V getMvpView() {
        return mMvpView;
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void subscribe() {
    }

    protected <T> void addSubscription(Observable<T> observable, ApiCallBack<T> callBack) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack));
    }
}
