/*
 * Flutter container activity reachable through its ARouter path. It opens the warehouse detail
 * page URL from BoostRouter, and its page parameters come from the launching intent. After the
 * base onCreate, it registers the method and event channels on the engine's Dart executor, with
 * this activity as their context.
 */
package com.zg.flutter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.flutter.constant.BoostRouter;
import com.zg.flutter.constant.FlutterEventChannel;
import com.zg.flutter.constant.FlutterMethodChannel;

import java.util.Map;

@Route(path = "/zgflutter/FlutterSellerActivity")
public class FlutterSellerActivity extends FlutterBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterMethodChannel.register(getFlutterEngine().getDartExecutor(), FlutterSellerActivity.this);
        FlutterEventChannel.register(getFlutterEngine().getDartExecutor(), FlutterSellerActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getContainerUrl() {
        return BoostRouter.NATIVE_FIRST_PAGE_URL;
    }

    /**
     * Returns null when the intent has no EXTRA_PARAMS extra.
     */
    @Override
    public Map getContainerUrlParams() {
        // Page parameters given by PageRouter.
        return (Map) getIntent().getSerializableExtra(EXTRA_PARAMS);
    }
}
