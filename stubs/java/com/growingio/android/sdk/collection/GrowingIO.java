// Stand-in for the GrowingIO Android SDK: the SDK entry point.
// Holds only the members this app calls. Analytics is not rebuilt: starting is a no-op;
// nothing is collected or sent.
package com.growingio.android.sdk.collection;

import android.app.Application;

public final class GrowingIO {

    private GrowingIO() {
    }

    public static void startWithConfiguration(Application application, Configuration config) {
    }
}
