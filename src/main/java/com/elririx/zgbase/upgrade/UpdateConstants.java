/*
 * Shared keys and codes for the upgrade flow: stored or passed keys, the FILE_SIZE space
 * threshold, and codes 110 to 114 for download states.
 */
package com.elririx.zgbase.upgrade;

/**
 * Description  升级常量
 */
public interface UpdateConstants {
    String IS_CONTINUE = "is_continue";//是否需要向后台查询 是否需要更新
    String IS_FORCED_UPDATE = "isForcedUpdate";
    /**
     * Megabytes in effect: UpdateTools compares free KB against FILE_SIZE * 1024 = 30720.
     */
    int FILE_SIZE = 30;

    int DOWN_START = 110;
    int DOWN_REFRESH = 111;
    int DOWN_OVER = 112;
    int DOWN_ERROR = 113;
    int FILE_SPACE_DISENABLE = 114;

    String VERSIONCODE = "versionCode";
    String ROOT = "version";
    String APK_URL = "apk_url";
    String DESCRIPTION = "description";
}
