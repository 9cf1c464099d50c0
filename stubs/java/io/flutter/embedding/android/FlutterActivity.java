// Stand-in for the Flutter embedding API: an activity that hosts a Flutter page. No engine
// renders here: it shows an empty FlutterView, which carries the channel messages and the page's
// initial route. Holds only what this app needs.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.view.FlutterView;

public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterView flutterView = new FlutterView(this);
        flutterView.setInitialRoute(getInitialRoute());
        setContentView(flutterView);
        flutterEngine = new FlutterEngine(new DartExecutor(flutterView));
    }

    /** The route of the Flutter page to open. */
    public String getInitialRoute() {
        return "/";
    }

    protected FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
