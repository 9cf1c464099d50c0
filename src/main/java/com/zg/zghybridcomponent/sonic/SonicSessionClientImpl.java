/*
 * Lets a Sonic session load its URL into a WebView that is attached later through bindWebView.
 */
package com.zg.zghybridcomponent.sonic;

import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Sonic 会话与 WebView 之间的桥：会话就绪后由绑定的 WebView 加载页面
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url) {
        // If no WebView has been bound yet, or null was bound, the URL is dropped, not queued.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
