/*
 * Carries the result of a version check as a serializable bean: integer new-version and
 * force-update flags, a description, a download address and the version name, each with a plain
 * getter and setter. Nothing is validated, so the flags hold whatever integer is set and unset
 * strings stay null.
 */
package com.elririx.zgbase.bean;

import java.io.Serializable;

/**
 * 版本信息：isNew、isForce 为 1 时表示有新版本、需强制更新
 */
public class VersionBean implements Serializable {

    private int isNew;

    private int isForce;

    private String description;

    private String downloadUrl;

    private String appVersion;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
