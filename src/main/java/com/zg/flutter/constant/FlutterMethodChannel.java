/*
 * Answers Dart method calls on the channel named by NativeToFlutterSchema.FLUTTER_CHANNEL.
 * register builds the MethodChannel and installs, as its handler, a second instance made with the
 * context-only constructor. The instance returned therefore holds the channel but no context, and
 * it is the inner one that answers calls. onMethodCall shows a toast for showToast, runs an HTTP
 * request through FlutterHttpModel for requestMethod, and replies notImplemented for any other
 * method.
 */
package com.zg.flutter.constant;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import business.com.lib_mvp.network.ApiCallBack;

import com.zg.flutter.constant.api.NativeToFlutterSchema;
import com.zg.flutter.model.FlutterHttpModel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlutterMethodChannel implements MethodChannel.MethodCallHandler {

    private MethodChannel httpChannel;
    private Context mContext;
    private FlutterMethodChannel(Context mContext) {
        this.mContext = mContext;
    }

    private FlutterMethodChannel(BinaryMessenger flutterView, Context mContext) {
        httpChannel = new MethodChannel(flutterView, NativeToFlutterSchema.FLUTTER_CHANNEL);
        FlutterMethodChannel flutterMethodChannel = new FlutterMethodChannel(mContext);
        httpChannel.setMethodCallHandler(flutterMethodChannel);
    }

    public static FlutterMethodChannel register(BinaryMessenger flutterView, Context mContext) {
        return new FlutterMethodChannel(flutterView, mContext);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull final MethodChannel.Result result) {

        // Every method's arguments are read as a map, keyed by message for toasts and by url and
        // params for requests.
        Map methodArgument = (Map) methodCall.arguments();
        if (MethodChannelNative.METHOD_SHOW_TOAST.equals(methodCall.method)) {
            // String.valueOf turns a missing message into the text "null" instead of failing.
            Toast.makeText(mContext, String.valueOf(methodArgument.get("message")), Toast.LENGTH_SHORT).show();
            // Replying with null completes the Dart-side call once the toast is shown.
            result.success(null);
        } else if (MethodChannelHttp.METHOD_HTTP_REQUEST.equals(methodCall.method)) {
            // 接口地址 url、请求体 params；回复接口返回的 JSON 文本
            new FlutterHttpModel().request((String) methodArgument.get("url"), methodArgument.get("params"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallBack<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody model) {
                            // The body is read on the main thread because observeOn moved delivery
                            // there. An IOException while reading is routed to onFailure, so Dart
                            // still gets an error reply.
                            try {
                                result.success(model.string());
                            } catch (IOException e) {
                                onFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // Failures reach Dart under the fixed code HTTP_ERROR, with the
                            // message and no details.
                            result.error("HTTP_ERROR", errorMsg, null);
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
        } else {
            result.notImplemented();
        }
    }


}
