/*
 * Drives a NumberProgressBar from WebView loading progress. Once progress reaches the threshold
 * the bar is hidden; below it the bar is re-shown if it was gone and its value is set. Every
 * visibility change, and the start and end of each callback, is reported to VdsAgent.
 */
package com.tamic.jswebview.browse.JsWeb;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tamic.jswebview.view.NumberProgressBar;

public class CustomWebChromeClient extends WebChromeClient {

    private NumberProgressBar mProgressBar;

    private final static int HIDE_AT_PROGRESS = 95;

    public CustomWebChromeClient(NumberProgressBar progressBar) {
        super();
        this.mProgressBar = progressBar;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        VdsAgent.onProgressChangedStart(view, newProgress);

        // The bar's value is not updated at or above 95. For example, 96 hides the bar, while 40
        // re-shows a gone bar and sets it to 40.
        if(newProgress >= HIDE_AT_PROGRESS ) {
            mProgressBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressBar, View.GONE);
        } else {

            if(mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressBar, View.VISIBLE);
            }

            mProgressBar.setProgress(newProgress);

        }
        super.onProgressChanged(view, newProgress);

        VdsAgent.onProgressChangedEnd(view, newProgress);
    }
}
