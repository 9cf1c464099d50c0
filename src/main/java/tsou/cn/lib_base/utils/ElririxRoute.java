/*
 * Wraps ARouter navigation. Every startActivity overload builds a Postcard for the path, copies
 * each params entry onto it as a string extra, and then navigates. The object given at
 * construction is passed along for navigation events only if it implements NavigationCallback. Any
 * other object, including null, navigates without a callback.
 */
package tsou.cn.lib_base.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由跳转：按路径打开界面，参数作为字符串 extra 传递；构造时给出的对象若是 NavigationCallback，则接收跳转结果
 */
public class ElririxRoute<T> {

    /**
     * Typed as T rather than NavigationCallback, so any object is accepted; only the runtime check
     * in navigation decides whether it is used.
     */
    private final T callback;

    public ElririxRoute(T callback) {
        this.callback = callback;
    }

    public void startActivity(Context context, String path) {
        startActivity(context, path, new HashMap<String, String>());
    }

    public void startActivity(Context context, String path, HashMap<String, String> params) {
        navigation(context, build(path, params));
    }

    public void startActivity(Context context, String path, int flags, HashMap<String, String> params) {
        navigation(context, build(path, params).withFlags(flags));
    }

    private Postcard build(String path, HashMap<String, String> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        // A null map is allowed and yields a postcard with no extras.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        return postcard;
    }

    private void navigation(Context context, Postcard postcard) {
        if (callback instanceof NavigationCallback) {
            postcard.navigation(context, (NavigationCallback) callback);
        } else {
            postcard.navigation(context);
        }
    }
}
