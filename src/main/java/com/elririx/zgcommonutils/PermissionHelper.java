/*
 * Checks and requests Android runtime permissions through the support library. checkPermission
 * requests whatever is missing with code 19, and requestPermissions asks for camera and storage
 * with code 18. Both answers arrive in the Activity's onRequestPermissionsResult, where the page
 * tells them apart by request code. startAppSettings opens the app's settings page so the user can
 * grant a permission by hand.
 */
package com.elririx.zgcommonutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与申请
 */
public class PermissionHelper {

    /**
     * requestPermissions 申请拍照和读取存储权限时用的请求码（页面收到它的结果时接着拍照或选图）
     */
    public static final int REQUEST_CODE = 18;

    /**
     * checkPermission 申请权限时用的请求码：结果不接着做什么，授予后再次调用即可
     */
    public static final int CHECK_REQUEST_CODE = 19;

    /**
     * 权限都已授予时返回 true；否则向用户申请还没有的权限（请求码 19）并返回 false
     */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are collected, so the request below never asks for
            // one the app already holds.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also reaches here and returns true.
        if (denied.isEmpty()) {
            return true;
        }
        // The request is asynchronous. False means not granted yet, and the caller must wait for
        // the result callback or call again.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), CHECK_REQUEST_CODE);
        return false;
    }

    /**
     * 只检查：权限都已授予时返回 true
     */
    public static boolean checkingPermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first missing permission and, unlike checkPermission, never prompts
                // the user.
                return false;
            }
        }
        return true;
    }

    /**
     * 申请拍照和读取存储的权限（请求码 18）
     */
    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_CODE);
    }

    /**
     * 打开本应用的系统设置页，让用户手动开启权限
     */
    public static void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
