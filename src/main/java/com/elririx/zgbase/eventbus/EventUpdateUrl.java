/*
 * Carries the Uri of a downloaded APK as a message object. The Uri can be replaced through its
 * setter.
 */
package com.elririx.zgbase.eventbus;

import android.net.Uri;

/**
 * Description  消息对象
 */
public class EventUpdateUrl {
    private Uri apkUri;

    public EventUpdateUrl(Uri apkUri){
        this.apkUri = apkUri;
    }

    public Uri getApkUri() {
        return apkUri;
    }

    public void setApkUri(Uri apkUri) {
        this.apkUri = apkUri;
    }
}
