/*
 * Declares one callback with the same signature as MethodChannel.MethodCallHandler.onMethodCall.
 */
package com.zg.flutter.constant.api;

import android.support.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface IMessageCallBack {
    void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result);
}
