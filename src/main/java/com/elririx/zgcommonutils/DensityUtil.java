/*
 * Converts pixels to dp or sp by dividing by the display's density or scaled density.
 */
package com.elririx.zgcommonutils;

import android.content.Context;

/**
 * 像素与 dp、sp 的换算
 */
public class DensityUtil {

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before truncating rounds to the nearest value, e.g. 50 px at density 3 gives
        // 16.67 + 0.5, which is 17.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so the same px can give a different sp
        // from dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
