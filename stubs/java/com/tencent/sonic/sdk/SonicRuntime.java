// Stand-in for Tencent VasSonic: the host-app services the engine needs.
// Holds only what this app and the engine stand-in use; the only abstract member is the one
// the engine stand-in calls.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Writes one engine log line; level is an android.util.Log priority. */
    public abstract void log(String tag, int level, String message);
}
