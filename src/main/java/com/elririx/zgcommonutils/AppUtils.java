/*
 * Reads this app's versionName from the package manager, with "" as the fallback.
 */
package com.elririx.zgcommonutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本应用的信息
 */
public class AppUtils {

    /**
     * 版本名（versionName），取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the package declares none, so "" is returned instead.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
