// Stand-in for the Flutter embedding API: the view that hosts Flutter UI and carries channel
// messages. Holds only what this app needs. No engine renders here: it is an empty FrameLayout.
// As a BinaryMessenger it keeps the native handlers per channel; with no Dart code, the Dart
// side is played by whoever calls handleMessageFromDart (messages to the native handlers) and
// setDartMessageHandler (to receive what native code sends). The route the page starts on is
// kept for the Dart side too (getInitialRoute, which Dart reads as its default route name).
package io.flutter.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class FlutterView extends FrameLayout implements BinaryMessenger {

    private final Map<String, BinaryMessageHandler> nativeHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private String initialRoute = "/";

    public FlutterView(Context context) {
        super(context);
    }

    public void setInitialRoute(String route) {
        initialRoute = route;
    }

    /** The route the Dart side starts on. */
    public String getInitialRoute() {
        return initialRoute;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        deliver(dartHandlers, channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        put(nativeHandlers, channel, handler);
    }

    /** Delivers a message as if Dart sent it on {@code channel}; the reply is null if no handler. */
    public void handleMessageFromDart(String channel, Object message, BinaryReply callback) {
        deliver(nativeHandlers, channel, message, callback);
    }

    /** Sets (or with null clears) the receiver of messages native code sends on {@code channel}. */
    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        put(dartHandlers, channel, handler);
    }

    private static void put(Map<String, BinaryMessageHandler> handlers, String channel,
            BinaryMessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    private static void deliver(Map<String, BinaryMessageHandler> handlers, String channel,
            Object message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler != null) {
            handler.onMessage(message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }
}
