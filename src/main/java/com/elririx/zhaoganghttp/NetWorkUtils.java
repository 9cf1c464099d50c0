/*
 * Tells whether the system currently reports an active network, by asking ConnectivityManager.
 */
package com.elririx.zhaoganghttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    /**
     * 网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Any non-null active network info counts as available. isConnected is not consulted.
        return networkInfo != null;
    }
}
