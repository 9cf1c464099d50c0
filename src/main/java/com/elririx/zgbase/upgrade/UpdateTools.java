/*
 * Helpers for the upgrade download: picking a download folder, checking a permission, looking up
 * string resources by name, and measuring free space. getCacheFile tries an "apk" folder under
 * ZGZhishu on external storage, used only when storage is mounted and write permission is granted,
 * and otherwise falls back to the app's internal cache dir. readSDCard and readSystem report free
 * space in KB. isSpaceEnable compares those figures with UpdateConstants.FILE_SIZE * 1024 KB to
 * say where a download fits.
 */
package com.elririx.zgbase.upgrade;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

/**
 * 升级辅助工具类
 */

public class UpdateTools {
    private static String TAG = UpdateTools.class.getName();

    public static File getCacheFile(Context context, int type) {
        String state = null;
        File rootDir = null;
        // Only a negative type or exactly 1 tries external storage; any other type goes straight
        // to the internal cache.
        if (type < 0 || type == 1) {
            state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                boolean perExternal = hasStoragePermission(context, permission.WRITE_EXTERNAL_STORAGE);
                if (perExternal) {
                    File dir = getExStorageDir(context);
                    if (dir != null) {
                        rootDir = dir;
                    }
                }
            }
        }
        // Reached when storage is not mounted, permission is missing, or the folder could not be
        // created, so a non-null directory is returned in every case.
        if (rootDir == null) {
            rootDir = context.getCacheDir();
        }
        return rootDir;
    }

    private static File getExStorageDir(Context ctx) {
        File file = null;
        File rootDir = new File(Environment.getExternalStorageDirectory(), "ZGZhishu");

        if (rootDir != null) {
            file = new File(rootDir, "apk");
            if (!file.exists()) {
                // If the folder cannot be created, this returns null so getCacheFile falls back to
                // the internal cache.
                if (!file.mkdirs()) {
                    Log.w(TAG, "Unable to create external cache directory");
                    file = null;
                }
            }
        }
        return file;
    }

    public static boolean hasStoragePermission(Context ctx, String permissionType) {
        // Checks the permission as held by the calling process or by this app itself.
        return ctx.checkCallingOrSelfPermission(permissionType) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getStringById(Context context, String stringName, String defaultString) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no string of that name exists, so getStringById(ctx, "x",
        // "d") yields "d" unless R.string.x is defined.
        int id = resources.getIdentifier(stringName, "string", context.getPackageName());
        return id > 0 ? resources.getString(id) : defaultString;
    }

    /**
     * 读取SDCard的可用容量
     *
     * @return 返回单位KB,如果SDcard不存在，返回-1
     */
    public static long readSDCard() {
        String state = Environment.getExternalStorageState();
        long avaiSize = -1;

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            // Multiplied as long, so 1000 free blocks of 4096 bytes give 4096000 / 1024 = 4000 KB
            // without int overflow.
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            avaiSize = availCount * blockSize / 1024;
        }
        return avaiSize;
    }


    /**
     * 判断可用空间是否足够
     *
     * @return 1 SDCard足够，2 系统空间足够，-1 均不足
     */

    public static int isSpaceEnable() {
        long sdSize = readSDCard();
        int flag = 1;
        // The threshold is 30 * 1024 = 30720 KB. An unmounted card reports -1 and so always falls
        // through to the system check. For example, 20000 KB on the card and 40000 KB on the
        // system partition returns 2.
        if (sdSize < UpdateConstants.FILE_SIZE * 1024) {
            long sySize = readSystem();
            if (sySize < UpdateConstants.FILE_SIZE * 1024) {
                flag = -1;
            } else {
                flag = 2;
            }
        }
        return flag;
    }


    /**
     * Measures the partition holding Environment.getRootDirectory(), in the same way as
     * readSDCard.
     */
    public static long readSystem() {
        // 得到系统容量信息
        File root = Environment.getRootDirectory();

        // 得到每个Block的大小
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        // 包含了多少个Block
        long blockCount = sf.getBlockCount();
// 得到还有多少个可用的Block
        long availCount = sf.getAvailableBlocks();
        // Free space in KB, rounded down by the integer division.
        return availCount * blockSize / 1024;
    }


}
