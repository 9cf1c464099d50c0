/*
 * Background service that plays order.mp3 from the app's assets when a MEDIA_PLAY_ACTION broadcast
 * arrives with play set to 1. Each start command stops any playback in progress. Only the first
 * one creates and registers the inner receiver, and onDestroy unregisters it. One MediaPlayer
 * instance is reused for every play and is reset before each new data source.
 */
package com.basic.elririx.zgbasiccomponentproject.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.IBinder;

public class PlayerService extends Service {
    /*
     * 用于播放的mediaPlay
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /*
     * 自定义的播放控制广播接收器
     */
    private MyReceiver myReceiver;
    /**
     * MyReceiver.createVoice sends this same action string, so changing it here must be matched
     * there.
     */
    public static final String MEDIA_PLAY_ACTION = "media_plar_action";

    /**
     * This is separate from the push receiver that has the same simple name. It exists only while
     * the service is running.
     */
    public class MyReceiver extends BroadcastReceiver {
        public MyReceiver() {
            super();
        }

        /*
         * 播放控制广播接收器
         * play:控制播放值
         * 1表示播放音乐
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing play extra reads as -1 and falls to the default case, which does nothing.
            int control = intent.getIntExtra("play", -1);
            switch (control) {
                case 1:
                    // 1表示播放音乐
                    play(1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarting the service cuts off any sound that is still playing.
        if (mediaPlayer.isPlaying()) {
            stop();
        }
        // 动态注册广播接收器
        if (myReceiver == null) {
            myReceiver = new MyReceiver();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(MEDIA_PLAY_ACTION);
            // Registered on the first start command only and unregistered in onDestroy.
            registerReceiver(myReceiver, mFilter);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /*
     * 停止
     */
    private void stop() {
        // stop leaves the player in the Stopped state, and prepare moves it back to Prepared. If
        // preparing fails, the error is only printed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 播放
     */
    private void play(int control) {
        try {
            /*
             * 通过AssetManager类打开assets文件下音乐文件获得AssetFileDescriptor对象
             */
            AssetManager am = getAssets();
            AssetFileDescriptor afd = null;
            // Any control other than 1 leaves afd null. afd.getFileDescriptor then throws, the
            // catch prints it, and nothing plays.
            if (1 == control) {
                System.out.println("进入------------123---------");
                afd = am.openFd("order.mp3");
            }
            mediaPlayer.setVolume(100f, 100f);
            // The reused player must be reset before setDataSource. Without the reset, a second
            // play would fail because a source is already set.
            mediaPlayer.reset();
            // setDataSource(FileDescriptor fd, long offset,long length)
            // 参数一：FileDescriptor对象
            // 参数二：开始读取的偏移量
            // 参数三：读多长
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());

            // prepare runs synchronously on the thread that delivers the broadcast, so the file is
            // opened and buffered before start is called.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if onStartCommand ran. A service destroyed before any start has
        // nothing to unregister.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }
}
