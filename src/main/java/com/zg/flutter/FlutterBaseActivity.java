/*
 * Base Flutter screen whose initial route is a page address with query parameters, both supplied
 * by subclasses.
 */
package com.zg.flutter;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Flutter 页面容器：打开 getContainerUrl() 指定的 Flutter 页面，getContainerUrlParams() 作为页面参数
 * （拼在页面地址的查询串里，作为 Flutter 的初始路由）。子类在 super.onCreate 之后可用 getFlutterEngine()
 * 注册通道。
 */
public abstract class FlutterBaseActivity extends FlutterActivity {

    /**
     * 打开容器时页面参数所在的 extra（HashMap&lt;String, String&gt;），见 PageRouter
     */
    public static final String EXTRA_PARAMS = "params";

    /**
     * 容器打开的 Flutter 页面地址
     */
    public abstract String getContainerUrl();

    /**
     * 页面参数，没有时返回 null
     */
    public abstract Map getContainerUrlParams();

    @Override
    public String getInitialRoute() {
        // Query parameters already in the address are kept, and map entries are appended after
        // them; appendQueryParameter encodes both key and value.
        Uri.Builder builder = Uri.parse(getContainerUrl()).buildUpon();
        Map params = getContainerUrlParams();
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Null values are dropped instead of being sent as text, while keys go through
                // String.valueOf; e.g. {id=7, tag=null} on page/a gives page/a?id=7.
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build().toString();
    }
}
