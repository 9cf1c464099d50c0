/*
 * Adapts an RxJava 1 Subscriber to four callbacks and turns any error into a readable message.
 */
package business.com.lib_mvp.network;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求回调：onStart 在订阅时，onSuccess 收到数据，onFailure 出错，onFinished 请求结束（成功或出错之后）
 */
public abstract class ApiCallBack<T> extends Subscriber<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String errorMsg);

    public abstract void onFinished();

    @Override
    public void onNext(T model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        if (e instanceof HttpException) {
            // HTTP errors put the status code into the fixed text. For example, a 500 response
            // gives a message containing 500.
            msg = "服务器异常（" + ((HttpException) e).code() + "），请稍后再试";
        } else if (msg == null) {
            // An exception without a message falls back to its class name, for example
            // SocketTimeoutException.
            msg = e.getClass().getSimpleName();
        }
        onFailure(msg);
        // onFinished follows onFailure here because RxJava delivers either onError or onCompleted,
        // never both.
        onFinished();
    }

    @Override
    public void onCompleted() {
        onFinished();
    }
}
