/*
 * Holds the same version-check data as the integer variant, but both flags are strings, so callers
 * must test them with "1".equals(...) rather than ==, which compares references. Unset fields stay
 * null, and the bean does no validation or conversion.
 */
package com.elririx.zgbase.bean;

import java.io.Serializable;

/**
 * 版本信息：isNew、isForce 为 "1" 时表示有新版本、需强制更新
 */
public class VersionNewBean implements Serializable {

    /**
     * Null until set; "1".equals(getIsNew()) is false for null and avoids a NullPointerException.
     */
    private String isNew;

    private String isForce;

    private String description;

    private String downloadUrl;

    private String appVersion;

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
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
