/*
 * Static helpers for empty checks, repeated-click filtering, APK install and number-to-text
 * formatting. The parsing and formatting methods all go through checkNull first, so null or blank
 * text always takes the default. Click filtering keeps the last click in static fields shared by
 * every caller.
 */
package com.elririx.zgcommonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

/**
 * 常用判断与操作
 */
public class Util {

    /**
     * 为 null、空白字符串或空集合时返回 true
     */
    public static boolean checkNull(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof String) {
            // Whitespace-only text counts as empty, so "  " gives true.
            return ((String) object).trim().length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        return false;
    }

    /**
     * The 500 ms window is measured with uptimeMillis, so changes to the wall clock have no
     * effect.
     */
    private static final long QUICK_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    private static int lastClickId;

    /**
     * 同一控件在 500 毫秒内再次点击时返回 true
     */
    public static boolean checkQuickClick(View view) {
        long now = SystemClock.uptimeMillis();
        // A click on a different view never counts as quick. Example: two clicks on one view at
        // 1000 and 1400 ms make the second return true.
        boolean quick = view.getId() == lastClickId && now - lastClickTime < QUICK_CLICK_INTERVAL;
        // The time is updated even for a quick click, so taps every 300 ms keep counting as quick.
        lastClickTime = now;
        lastClickId = view.getId();
        return quick;
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void installApk(Context context, Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
        // installer open a content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 金额文本：能解析为数字时四舍五入保留两位小数，为空或不是数字时返回 defaultStr
     */
    public static String getAmountStr(String value, String defaultStr) {
        if (checkNull(value)) {
            return defaultStr;
        }
        try {
            // With HALF_UP, "12.345" becomes "12.35" and "7" becomes "7.00". toPlainString never
            // uses exponent form.
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return defaultStr;
        }
    }

    /**
     * 解析为 double，为空或不是数字时返回 defaultValue
     */
    public static double parseDoubleDefault(String value, double defaultValue) {
        if (checkNull(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 解析为 double 后以普通记数法输出（不用科学记数法，去掉末尾的 0）；不是数字时用 defaultValue
     */
    public static String parseDoubleStr(String value, double defaultValue) {
        double d = parseDoubleDefault(value, defaultValue);
        // String.valueOf keeps the double's short decimal form, so 0.1 stays 0.1, and plain then
        // turns "1.50" into "1.5".
        return plain(new BigDecimal(String.valueOf(d)));
    }

    /**
     * 同 parseDoubleStr，但四舍五入保留最多三位小数
     */
    public static String parseDoubleStr3(String value, double defaultValue) {
        double d = parseDoubleDefault(value, defaultValue);
        // Example: "1.23456" rounds to 1.235, and "2.5000" gives "2.5" once the trailing zeros are
        // stripped.
        return plain(new BigDecimal(String.valueOf(d)).setScale(3, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal value) {
        // Any zero, such as 0.000, returns "0" directly.
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
