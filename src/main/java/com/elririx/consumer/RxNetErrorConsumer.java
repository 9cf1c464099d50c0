/*
 * Normalises request errors: an ApiException passes through unchanged, and anything else is
 * wrapped with code -1 and its message. error then logs the result, and subclasses can override
 * error to react differently.
 */
package com.elririx.consumer;

import android.content.Context;
import android.util.Log;

import com.elririx.converter.ApiException;

import io.reactivex.functions.Consumer;

/**
 * 请求出错时的回调：把异常统一成 ApiException 交给 error
 */
public class RxNetErrorConsumer implements Consumer<Throwable> {

    public static final int UNKNOWN_ERROR = -1;

    /**
     * Kept for subclasses. The logging here does not use it, and it may be null.
     */
    private final Context context;

    public RxNetErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            error((ApiException) throwable);
        } else {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            error(new ApiException(UNKNOWN_ERROR, String.valueOf(throwable.getMessage()), throwable));
        }
    }

    protected void error(ApiException exception) {
        Log.e("RxNet", "request failed " + exception.getErrorCode() + ": " + exception.getErrorMessage(), exception);
    }
}
