// Stand-in for the Flutter embedding API: engine start-up.
// Holds only the members this app calls. No Flutter engine is bundled, so there is nothing to
// load: both steps are no-ops.
package io.flutter.view;

import android.content.Context;

public final class FlutterMain {

    private FlutterMain() {
    }

    public static void startInitialization(Context applicationContext) {
    }

    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
    }
}
