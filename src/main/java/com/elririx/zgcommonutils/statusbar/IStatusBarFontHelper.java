/*
 * Declares one operation that takes an activity and a dark flag and returns a boolean result.
 */
package com.elririx.zgcommonutils.statusbar;

import android.app.Activity;

public interface IStatusBarFontHelper {

    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
