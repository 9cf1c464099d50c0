// Stand-in for the jswebview JS-bridge library: the WebViewClient used with ProgressBarWebView.
// Holds only the members this app calls or overrides: onPageError names a page to show when a
// load fails, onPageHeaders gives extra request headers for links the page follows.
package com.tamic.jswebview.browse.JsWeb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class CustomWebViewClient extends WebViewClient {

    protected final WebView webView;

    public CustomWebViewClient(WebView webView) {
        this.webView = webView;
    }

    /** URL of the page to show instead of a page that failed to load, or null for none. */
    public String onPageError(String url) {
        return null;
    }

    /** Extra headers for loading url, or null for none. */
    public Map<String, String> onPageHeaders(String url) {
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> headers = onPageHeaders(url);
        if (headers != null && !headers.isEmpty()) {
            view.loadUrl(url, headers);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String errorPage = onPageError(failingUrl);
        if (errorPage != null && !errorPage.equals(failingUrl)) {
            view.loadUrl(errorPage);
        }
    }
}
