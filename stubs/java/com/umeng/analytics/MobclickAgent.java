// Stand-in for the Umeng analytics SDK: the event/page reporting agent.
// Holds only the members this app calls. Analytics is not rebuilt: all are no-ops.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
