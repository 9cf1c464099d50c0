// Stand-in for the JPush Android SDK: the static push API.
// Holds only the members this app calls. There is no push server: the registration id stays
// "" (not registered) since nothing registers this device, and alias and stopped state are
// kept in memory only.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean pushStopped;
    private static int latestNotificationNumber;
    private static String registrationId = "";
    private static String alias;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }
}
