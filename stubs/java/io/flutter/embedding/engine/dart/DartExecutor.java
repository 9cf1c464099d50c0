// Stand-in for the Flutter embedding API: the engine's Dart executor, used by the app only as the
// BinaryMessenger on which it registers its channels. Holds only what this app needs: messages go
// through the FlutterView that the stand-in activity shows.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    private final BinaryMessenger messenger;

    public DartExecutor(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        messenger.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        messenger.setMessageHandler(channel, handler);
    }
}
