/*
 * Gives the full physical screen height in pixels.
 */
package com.elririx.zgcommonutils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * 整个屏幕的高度（像素），含状态栏和导航栏
     */
    public static int getAllScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the whole display, with the system bar areas included.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
