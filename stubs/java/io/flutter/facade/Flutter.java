// Stand-in for the Flutter add-to-app facade: creates the view that hosts a Flutter route.
// Holds only the members this app calls. No engine runs, so the route is not rendered; the view
// keeps it for the Dart side.
package io.flutter.facade;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;

import io.flutter.view.FlutterView;

public final class Flutter {

    private Flutter() {
    }

    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        FlutterView view = new FlutterView(activity);
        view.setInitialRoute(initialRoute);
        return view;
    }
}
