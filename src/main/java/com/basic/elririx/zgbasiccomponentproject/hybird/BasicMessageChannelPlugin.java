/*
 * Sends a message from native code to Dart on a fixed channel name and passes the reply back as a
 * string.
 */
package com.basic.elririx.zgbasiccomponentproject.hybird;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Native 端通过 BasicMessageChannel 向 Dart 端发送消息，并接收 Dart 端的回复
 */
public class BasicMessageChannelPlugin {

    /**
     * The Dart side must use the same channel name.
     */
    private static final String CHANNEL = "BasicMessageChannelPlugin";

    private final BinaryMessenger messenger;

    public interface Reply {
        void reply(String message);
    }

    public BasicMessageChannelPlugin(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void send(String message, final Reply callback) {
        messenger.send(CHANNEL, message, new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(Object reply) {
                // If there is no callback or the reply is null, the answer is dropped; otherwise
                // reply.toString() is passed on.
                if (callback != null && reply != null) {
                    callback.reply(reply.toString());
                }
            }
        });
    }
}
