/*
 * Requires two back presses within an interval to exit. The first press shows a tip and starts the
 * window, and a second press inside the window calls exit.
 */
package com.basic.zhaogang.zgbasiccomponentproject.utils;

import android.view.KeyEvent;

/**
 * 退出助手：在限定时间内连按两次返回键才退出
 */
public class ExitHelper {

    public interface IExitInterface {
        /**
         * 第一次按返回键时的提示
         */
        void showExitTip();

        /**
         * 第二次按返回键时退出
         */
        void exit();
    }

    public static class TwicePressHolder {

        private final IExitInterface exitInterface;

        private final int interval;

        /**
         * Starts at 0, so the first press always falls outside the window and shows the tip.
         */
        private long lastPressTime;

        public TwicePressHolder(IExitInterface exitInterface, int interval) {
            this.exitInterface = exitInterface;
            this.interval = interval;
        }

        /**
         * 处理返回键，其余按键不处理（返回 false）
         */
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            long now = System.currentTimeMillis();
            // Example with an interval of 2000 ms: a press at t shows the tip, a press at t+1500
            // exits, and a press at t+2500 instead shows the tip again and restarts the window.
            if (now - lastPressTime > interval) {
                lastPressTime = now;
                exitInterface.showExitTip();
            } else {
                exitInterface.exit();
            }
            return true;
        }
    }
}
