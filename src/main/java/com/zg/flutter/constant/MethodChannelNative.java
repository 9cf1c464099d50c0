/*
 * Method-name constants Dart uses to request native toasts and IM navigation.
 */
package com.zg.flutter.constant;

public class MethodChannelNative {

    /**
     * 弹出Toast提示
     */
    public static final String METHOD_SHOW_TOAST = "showToast";

    /**
     * 跳转IM
     */
    public static final String METHOD_GOTO_IM = "gotoIm";

}
