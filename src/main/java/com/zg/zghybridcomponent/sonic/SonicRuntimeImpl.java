/*
 * Gives the Sonic SDK runtime a Context and sends its log calls to Logcat.
 */
package com.zg.zghybridcomponent.sonic;

import android.content.Context;
import android.util.Log;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic 引擎所需的宿主服务：日志写入 Logcat
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void log(String tag, int level, String message) {
        // level goes straight to Log.println as the priority, so callers should pass an Android
        // Log priority constant.
        Log.println(level, tag, message);
    }
}
