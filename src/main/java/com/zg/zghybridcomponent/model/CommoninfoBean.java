/*
 * Serializable container grouping app, system and device information beans, held by
 * CommoninfoFeed; accessors store and return references unchecked. Serializing it writes all three
 * nested beans, so each must also be Serializable.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

public class CommoninfoBean implements Serializable{

    private AppInfoBean appInfo;
    private SystemInfoBean systemInfo;
    private DeviceinfoBean deviceinfo;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public SystemInfoBean getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(SystemInfoBean systemInfo) {
        this.systemInfo = systemInfo;
    }

    public DeviceinfoBean getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(DeviceinfoBean deviceinfo) {
        this.deviceinfo = deviceinfo;
    }
}
