/*
 * Streams strings from native code to Dart. registerWith installs the plugin as the stream handler
 * of a fixed EventChannel, onListen and onCancel keep or drop the Dart sink, and send forwards
 * messages only while a sink is held.
 */
package com.basic.elririx.zgbasiccomponentproject.hybird;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

/**
 * Native 端通过 EventChannel 向 Dart 端持续发送消息
 */
public class EventChannelPlugin implements EventChannel.StreamHandler {

    private static final String CHANNEL = "EventChannelPlugin";

    /**
     * Non-null only between onListen and onCancel.
     */
    private EventChannel.EventSink eventSink;

    public static EventChannelPlugin registerWith(BinaryMessenger messenger) {
        EventChannelPlugin plugin = new EventChannelPlugin();
        new EventChannel(messenger, CHANNEL).setStreamHandler(plugin);
        return plugin;
    }

    /**
     * Dart 端正在监听时发送消息
     */
    public void send(String message) {
        if (eventSink != null) {
            // Messages sent before Dart listens, or after it cancels, are dropped rather than
            // queued.
            eventSink.success(message);
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
