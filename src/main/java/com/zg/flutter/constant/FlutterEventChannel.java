/*
 * Pushes an unread-message flag to Dart over an EventChannel. When Dart starts listening, a
 * receiver for the getUnreadCount broadcast action is registered on the given context. Each
 * broadcast then emits true if its messageCount extra is positive, otherwise false. When Dart
 * cancels, the receiver is unregistered and dropped. Instances come only from register, which
 * binds the channel and installs the new instance as its stream handler.
 */
package com.zg.flutter.constant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class FlutterEventChannel implements EventChannel.StreamHandler {

    /**
     * 是否有未读消息
     */
    private EventChannel messageChannel;
    public static final String FLUTTER_MESSAGE_ACTION = "getUnreadCount";
    private Context mContext;
    private BroadcastReceiver messageChangeReceiver;
    private static final String FLUTTER_MESSAGE_CHANNEL = "com.elririx.seller.isUnread";
    private FlutterEventChannel(BinaryMessenger flutterView, Context mContext) {
        this.mContext = mContext;
        //注册未读消息通道
        messageChannel = new EventChannel(flutterView, FLUTTER_MESSAGE_CHANNEL);
        messageChannel.setStreamHandler(this);
    }

    public static FlutterEventChannel register(BinaryMessenger flutterView, Context mContext) {
        return new FlutterEventChannel(flutterView, mContext);
    }



    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // A fresh receiver is built on each listen so that it captures the current sink and events
        // reach the active listener.
        messageChangeReceiver = createMessageChangeReceiver(events);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FLUTTER_MESSAGE_ACTION);
        // With a null context no receiver is registered, so no flags are ever emitted.
        if (mContext != null) {
            mContext.registerReceiver(messageChangeReceiver, intentFilter);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        if (mContext != null) {
            mContext.unregisterReceiver(messageChangeReceiver);
        }
        messageChangeReceiver = null;
    }

    private BroadcastReceiver createMessageChangeReceiver(final EventChannel.EventSink events) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                // A missing extra reads as 0. For example, a count of 3 sends true, while 0 or no
                // extra sends false.
                int messageCount = intent.getIntExtra("messageCount", 0);
                if (messageCount > 0) {
                    events.success(true);
                } else {
                    events.success(false);
                }
            }
        };
    }
}
