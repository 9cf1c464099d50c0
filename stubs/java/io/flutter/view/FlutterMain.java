// Stand-in for the Flutter embedding API: engine start-up.
// Holds only the members this app calls, plus findAppBundlePath, which tells the host whether the
// start-up has run. No Flutter engine is bundled, so there is nothing to load: the steps only keep
// the engine's order (both on the main thread, start before complete).
package io.flutter.view;

import android.content.Context;
import android.os.Looper;

public final class FlutterMain {

    private static boolean started;
    private static boolean complete;

    private FlutterMain() {
    }

    public static void startInitialization(Context applicationContext) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("startInitialization must be called on the main thread");
        }
        started = true;
    }

    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ensureInitializationComplete must be called on the main thread");
        }
        if (!started) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        complete = true;
    }

    /** The folder of the Flutter assets, or null before the start-up is complete. */
    public static String findAppBundlePath() {
        return complete ? "flutter_assets" : null;
    }
}
