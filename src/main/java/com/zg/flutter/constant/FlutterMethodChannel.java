package com.zg.flutter.constant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zg.flutter.constant.api.NativeToFlutterSchema;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Handles calls from Flutter on the NativeToFlutterSchema.FLUTTER_CHANNEL method channel.
 */
public class FlutterMethodChannel implements MethodChannel.MethodCallHandler {

    private MethodChannel httpChannel;
    private Context mContext;
    private FlutterMethodChannel(Context mContext) {
        this.mContext = mContext;
    }

    private FlutterMethodChannel(BinaryMessenger flutterView, Context mContext) {
        httpChannel = new MethodChannel(flutterView, NativeToFlutterSchema.FLUTTER_CHANNEL);
        // Calls are handled by this second instance, which holds the context, not by the instance
        // that register returns.
        FlutterMethodChannel flutterMethodChannel = new FlutterMethodChannel(mContext);
        httpChannel.setMethodCallHandler(flutterMethodChannel);
    }

    public static FlutterMethodChannel register(BinaryMessenger flutterView, Context mContext) {
        return new FlutterMethodChannel(flutterView, mContext);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {

        // Assumes the arguments are a map. Any other payload type throws ClassCastException.
        Map methodArgument = (Map) methodCall.arguments();
    }


}
