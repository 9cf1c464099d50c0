/*
 * Hosts one WebViewFragment in a container. It passes the fragment the page address from the
 * intent and a header config from getHeaderFeed, which subclasses may override. It also forwards
 * permission results to that fragment.
 */
package com.zg.zghybridcomponent.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.zg.zghybridcomponent.R;
import com.zg.zghybridcomponent.model.HeaderFeed;

/**
 * H5 页面界面：extra param_url（页面地址）、headerFeed（导航栏，HeaderFeed）交给承载的 WebViewFragment
 */
public class BaseWebViewActivity extends BaseBrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The fragment is added only on first creation; after a restore, the fragment manager
        // brings back the existing one with its arguments and state.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(BaseWebViewFragment.PARAM_URL, getIntent().getStringExtra(BaseWebViewFragment.PARAM_URL));
            args.putSerializable("headerFeed", getHeaderFeed());
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_web_container, fragment).commit();
        }
    }

    /**
     * 页面导航栏的配置
     */
    protected HeaderFeed getHeaderFeed() {
        return (HeaderFeed) getIntent().getSerializableExtra("headerFeed");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 页面以本界面申请的权限（PermissionHelper），结果转给页面
        if ((requestCode >> 16) == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_web_container);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
