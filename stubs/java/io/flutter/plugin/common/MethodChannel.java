// Stand-in for the Flutter plugin API: a named channel for method calls.
// Holds only the members this app calls. Setting a handler registers it on the messenger under
// the channel name. A message for that channel must be a MethodCall; the handler's Result is
// sent back through the messenger's reply as:
//   success(r)               -> a one-element List [r]
//   error(code, msg, details) -> a three-element List [code, msg, details]
//   notImplemented()          -> null
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public final class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
                handler.onMethodCall((MethodCall) message, new ReplyResult(reply));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Answers one call once through the messenger's reply; later answers are ignored. */
    private static final class ReplyResult implements Result {
        private final BinaryMessenger.BinaryReply reply;
        private boolean answered;

        ReplyResult(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        private void answer(Object envelope) {
            if (answered) {
                return;
            }
            answered = true;
            if (reply != null) {
                reply.reply(envelope);
            }
        }

        @Override
        public void success(Object result) {
            answer(Collections.singletonList(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer(Arrays.asList(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            answer(null);
        }
    }
}
