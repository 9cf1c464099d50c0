/*
 * Method-name constants for HTTP calls between Dart and native code.
 */
package com.zg.flutter.constant;

public class MethodChannelHttp {

    public static final String METHOD_HTTP_REGISTER_DEVICE = "device.register";
    public static final String METHOD_HTTP_REQUEST = "requestMethod";


}
