/*
 * Concrete fragment whose hooks for progress, load start, load finish and load error do nothing.
 */
package com.zg.zghybridcomponent.activity;

import android.webkit.WebView;

/**
 * 界面里承载的 H5 页面：参数 param_url（页面地址）、headerFeed（导航栏），链接在本页打开
 */
public class WebViewFragment extends BaseWebViewFragment {

    @Override
    protected boolean mShouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load each link itself, inside this view.
        return false;
    }

    @Override
    protected void onWebViewProgressProtected(WebView view, int newProgress) {
    }

    @Override
    protected void onWebViewLoadStartProtected(WebView view) {
    }

    @Override
    protected void onWebViewLoadFinishedProtected(WebView view) {
    }

    @Override
    protected void onWebViewLoadErrorProtected(WebView view, String description) {
    }
}
