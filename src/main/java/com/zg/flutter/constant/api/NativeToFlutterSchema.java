/*
 * Channel name, also reused as the URL scheme for the warehouse detail page.
 */
package com.zg.flutter.constant.api;

public class NativeToFlutterSchema {

    public static final String FLUTTER_CHANNEL = "com.elririx.cloud";

    public static final String FLUTTER_wareHouseDetailPage_URL = FLUTTER_CHANNEL+"://wareHouseDetailPage";

}
