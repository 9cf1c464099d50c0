/*
 * Collects device and system facts as display strings or arrays, reading the Build constants, the
 * package manager, telephony, memory and display services. The two screen methods share
 * getRealMetrics; the rest are independent.
 */
package com.elririx.zgcommonutils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;
import java.util.UUID;

/**
 * 设备与系统信息
 */
public class DeviceUtil {

    /**
     * 系统版本号，例如 "10"
     */
    public static String getMobileVersion(Context context) {
        return getSystemVersion();
    }

    /**
     * 系统版本号，例如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 厂商和型号，例如 "HUAWEI ELE-AL00"
     */
    public static String getMobileModelDetail() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /**
     * 系统语言，例如 "zh-CN"
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        // Without a country, only the language is returned, e.g. "en".
        return country.length() == 0 ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }

    /**
     * 设备 IMEI；没有电话权限或系统不再提供时为 ""
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives null here, which ends as "".
            String deviceId = manager == null ? null : manager.getDeviceId();
            return deviceId == null ? "" : deviceId;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 由设备的硬件信息算出的唯一号（同一型号同一版本的设备可能相同），不需要权限
     */
    public static String getPesudoUniqueID() {
        // A 14-digit string: "35" plus the length mod 10 of each of 12 Build fields, e.g. a MODEL
        // of 8 characters adds the digit 8.
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10 + Build.ID.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10
                + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        String hardware = Build.FINGERPRINT + Build.HARDWARE;
        // Each int hashCode is widened to long, so a negative hash fills the upper 32 bits with
        // ones; since the inputs are only Build fields, the result stays the same across
        // reinstalls.
        return new UUID(devIdShort.hashCode(), hardware.hashCode()).toString();
    }

    /**
     * 可用内存，例如 "1.52 GB"
     */
    public static String getMemoryFree(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // The unit and decimal places come from formatFileSize.
        return Formatter.formatFileSize(context, info.availMem);
    }

    /**
     * 屏幕分辨率 {宽, 高}（像素）
     */
    public static int[] getResolution(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        // Real metrics cover the full display, including areas the system bars take.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 屏幕物理尺寸 {宽, 高}（英寸，四舍五入为整数）
     */
    public static int[] getScreenInch(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        // Inches come from pixels divided by dots per inch, e.g. 1080 px at 400 xdpi is 2.7, which
        // rounds to 3.
        int width = Math.round(metrics.widthPixels / metrics.xdpi);
        int height = Math.round(metrics.heightPixels / metrics.ydpi);
        return new int[]{width, height};
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
