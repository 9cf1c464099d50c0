/*
 * Opens a routed Flutter screen for a recognized page address. Only the warehouse detail address
 * is recognized, and any other address returns false without navigating.
 */
package com.zg.flutter.constant;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.flutter.FlutterBaseActivity;
import com.zg.flutter.constant.api.NativeToFlutterSchema;

import java.util.HashMap;
import java.util.Map;

/**
 * 原生打开 Flutter 页面：按页面地址找到对应的 Flutter 容器并带上页面参数
 */
public class PageRouter {

    /**
     * 仓库详情的 Flutter 容器
     */
    private static final String FLUTTER_SELLER_PATH = "/zgflutter/FlutterSellerActivity";

    /**
     * @param url    页面地址，如 NativeToFlutterSchema.FLUTTER_wareHouseDetailPage_URL（查询串不参与匹配）
     * @param params 页面参数
     * @return 是否认得该地址并已打开
     */
    public static boolean openPageByUrl(Context context, String url, Map<String, String> params) {
        // Keeps the part before the first question mark, so page?x=1 matches page; an address
        // without one is used whole.
        String path = url.split("\\?")[0];
        if (NativeToFlutterSchema.FLUTTER_wareHouseDetailPage_URL.equals(path)) {
            // Copied into a HashMap because the extra is passed as Serializable and the Map type
            // is not; a null map gives an empty one.
            HashMap<String, String> pageParams = new HashMap<>();
            if (params != null) {
                pageParams.putAll(params);
            }
            ARouter.getInstance().build(FLUTTER_SELLER_PATH)
                    .withSerializable(FlutterBaseActivity.EXTRA_PARAMS, pageParams)
                    .navigation(context);
            return true;
        }
        return false;
    }
}
