/*
 * Bridge whose @JavascriptInterface methods page script can call once the object is added to a
 * WebView. Each hands its String argument to the IProvideData given to the constructor and does
 * nothing if that is null. Script-side names differ: sendDataToAndroid reaches getDataFromH5, and
 * callNativeCustomerService reaches callCustomerService.
 */
package com.zg.zghybridcomponent.model;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JavaScriptObject {
    Context mContxt;

    public interface IProvideData {
        void getDataFromH5(String msg);
        void callPhone(String phoneNum);
        void callCustomerService(String username);
        void getNativeCommoninfo(String name);
    }
    IProvideData iProvideData;
    public JavaScriptObject(Context c, IProvideData iProvideData) {
        mContxt = c;
        this.iProvideData = iProvideData;
    }

    /**
     * WebView runs these methods on a background thread, so implementers must post UI work to the
     * main thread.
     */
    @JavascriptInterface
    public void sendDataToAndroid(String msg) {
        if (iProvideData!=null){
            iProvideData.getDataFromH5(msg);
        }
    }
    @JavascriptInterface
    public void callPhone(String phoneNum) {
        if (iProvideData!=null){
            iProvideData.callPhone(phoneNum);
        }
    }

    @JavascriptInterface
    public void callNativeCustomerService(String username) {
        if (iProvideData!=null){
            iProvideData.callCustomerService(username);
        }
    }

    @JavascriptInterface
    public void getNativeCommoninfo(String name) {
        if (iProvideData!=null){
            iProvideData.getNativeCommoninfo(name);
        }
    }


}
