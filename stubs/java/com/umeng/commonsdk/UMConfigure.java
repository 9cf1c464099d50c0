// Stand-in for the Umeng common SDK: initialisation.
// Holds only the members this app calls. Analytics is not rebuilt: all are no-ops.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }
}
