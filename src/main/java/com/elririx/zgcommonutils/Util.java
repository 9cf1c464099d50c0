package com.elririx.zgcommonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
            return ((String) object).trim().length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        return false;
    }

    private static final long QUICK_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    private static int lastClickId;

    /**
     * 同一控件在 500 毫秒内再次点击时返回 true
     */
    public static boolean checkQuickClick(View view) {
        long now = System.currentTimeMillis();
        boolean quick = view.getId() == lastClickId && now - lastClickTime < QUICK_CLICK_INTERVAL;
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
