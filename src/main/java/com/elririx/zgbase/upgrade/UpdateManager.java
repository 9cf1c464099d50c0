/*
 * Static, chainable front end for the upgrade dialog. createLoader must come first: it creates the
 * single manager on its first call and a new UpdateDialog on every call. Each setter forwards its
 * value to the current dialog and returns the manager, or null while the manager or dialog is
 * absent. show then displays the dialog. Context and dialog are static, so all callers share them,
 * and the next createLoader replaces the dialog.
 */
package com.elririx.zgbase.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 升级管理器
 */
public class UpdateManager {
    private static String TAG = UpdateManager.class.getName();
    private static UpdateManager mUpdateManager;
    private static UpdateDialog mUpdateDialog;
    /**
     * Set by the constructor, which runs only on the first createLoader. Later calls with another
     * context keep the first one unless setmContext is called; the toast in url uses this context.
     */
    private static Context mContext;

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        UpdateManager.mContext = mContext;
    }

    /**
     * Starts as the no-op DEFAULT. callback() hands its argument to the dialog and leaves this
     * field unchanged.
     */
    private UpdateCallback callback = UpdateCallback.DEFAULT;

    private UpdateManager(Context context) {
        mContext = context;
    }

    public static UpdateManager createLoader(Context context) {

        // Only the first call constructs the manager; later calls reuse it.
        if (mUpdateManager == null) {
            mUpdateManager = new UpdateManager(context);
        }

        // Each call discards the previous dialog along with any url, content or flags set on it,
        // so configuration must follow the latest createLoader.
        mUpdateDialog = new UpdateDialog(context);

        return mUpdateManager;

    }

    public static UpdateManager url(String apkUrl) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;
        // A null or empty URL shows a toast and returns null without touching the dialog, which
        // keeps any URL set earlier.
        if (TextUtils.isEmpty(apkUrl)) {
            Toast toast = Toast.makeText(mContext, "下载url不能为空", Toast.LENGTH_SHORT);
            toast.show();
            // Reports the shown toast to VdsAgent.
            VdsAgent.showToast(toast);
            return null;
        }
        mUpdateDialog.configUrl(apkUrl);
        return mUpdateManager;
    }


    public static void show() {
        if (mUpdateManager == null) {
            return;
        }
        if (mUpdateDialog == null) {
            return;
        }

        // Shows whatever the dialog holds; it does not check that a URL was configured.
        mUpdateDialog.show();
        VdsAgent.showDialog(mUpdateDialog);
    }

    public static UpdateManager content(String content, String versionNew,
                                        String appVersion) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.content(content, versionNew, appVersion);
        return mUpdateManager;
    }

    public static UpdateManager isContinue(boolean isContinue) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.isContinue(isContinue);
        return mUpdateManager;
    }

    public static UpdateManager isNofityEnable(boolean isNotifyEnable) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.isNotifyEnable(isNotifyEnable);
        return mUpdateManager;
    }

    public static UpdateManager openDebug() {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.openDebug();

        return mUpdateManager;
    }

    /**
     * Same as openDebug(), but passes a tag to the dialog.
     */
    public static UpdateManager openDebug(String tag) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.openDebug(tag);

        return mUpdateManager;
    }

    public static UpdateManager callback(UpdateCallback callback) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.setCallback(callback);

        return mUpdateManager;
    }

    public static UpdateManager isForceUpdate(boolean isForceUpdate) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null)
            return null;

        mUpdateDialog.isForceUpdate(isForceUpdate);
        return mUpdateManager;
    }

    /**
     * Does not depend on createLoader. Returns false when the ConnectivityManager is unavailable
     * or there is no active network, and true only when that network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

}
