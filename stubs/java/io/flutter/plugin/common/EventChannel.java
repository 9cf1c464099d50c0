// Stand-in for the Flutter plugin API: a named channel for a stream of events.
// Holds only the members this app calls. Setting a stream handler registers it on the messenger
// under the channel name. The Dart side starts and stops the stream by sending a MethodCall
// "listen" or "cancel" (with optional arguments) on the channel; the reply is [null] on success
// or [code, message, details] on failure, as on MethodChannel. Each event the handler emits is
// sent back on the same channel with messenger.send(name, [event], null).
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public final class EventChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                Object answer;
                try {
                    if ("listen".equals(call.method)) {
                        handler.onListen(call.arguments, new EventSink() {
                            @Override
                            public void success(Object event) {
                                messenger.send(name, Collections.singletonList(event), null);
                            }
                        });
                        answer = Collections.singletonList(null);
                    } else if ("cancel".equals(call.method)) {
                        handler.onCancel(call.arguments);
                        answer = Collections.singletonList(null);
                    } else {
                        answer = null;
                    }
                } catch (RuntimeException e) {
                    answer = Arrays.asList("error", e.getMessage(), null);
                }
                if (reply != null) {
                    reply.reply(answer);
                }
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
