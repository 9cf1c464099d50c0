// Stand-in for the Flutter embedding API: the messenger that carries channel messages.
// Holds only what this app's channels need. No Flutter engine exists here, so messages are
// plain Java objects handed over directly, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sends a message from the native side to the Dart side of {@code channel}. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (or with null clears) the native handler for messages arriving on {@code channel}. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
