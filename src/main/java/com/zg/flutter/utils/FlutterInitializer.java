/*
 * Starts loading Flutter, then blocks until loading completes with the given arguments; the two
 * calls must run in this order.
 */
package com.zg.flutter.utils;

import android.content.Context;

import io.flutter.view.FlutterMain;

/**
 * 应用启动时初始化 Flutter
 */
public class FlutterInitializer {

    public static void init(Context context, String[] args) {
        FlutterMain.startInitialization(context);
        FlutterMain.ensureInitializationComplete(context, args);
    }
}
