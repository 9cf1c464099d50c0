/*
 * Serializable record of device and app details whose getter and setter pairs store and return
 * values as given, with no checks, copies or defaults, so any unset field reads null. Eleven
 * fields are Strings, so no parsing or range checks happen here; screen size and dpi are nested
 * DeviceScreenSize and DeviceScreenDpi objects. Beside every field of DeviceinfoBean it also
 * carries deviceVersion, appVersion and appName.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it, and instances serialized before then fail to deserialize with
 * InvalidClassException.
 */
public class DeviceDetailBean implements Serializable {


    private String deviceUnique;
    private String deviceName;
    private String deviceVersion;
    private String deviceType;
    private String appVersion;
    private String appName;
    /**
     * The getter hands back the stored reference, so a caller changing it also changes this bean.
     * DeviceScreenSize and DeviceScreenDpi must themselves be Serializable for this bean to
     * serialize.
     */
    private DeviceScreenSize deviceScreenSize;
    private DeviceScreenDpi deviceScreenDpi;
    private String deviceDNO;
    private String deviceEnergy;
    private String deviceStateOfCharge;
    private String deviceLanguage;
    private String deviceMemory;



    public String getDeviceUnique() {
        return deviceUnique;
    }

    public void setDeviceUnique(String deviceUnique) {
        this.deviceUnique = deviceUnique;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public DeviceScreenSize getDeviceScreenSize() {
        return deviceScreenSize;
    }

    public void setDeviceScreenSize(DeviceScreenSize deviceScreenSize) {
        this.deviceScreenSize = deviceScreenSize;
    }

    public DeviceScreenDpi getDeviceScreenDpi() {
        return deviceScreenDpi;
    }

    public void setDeviceScreenDpi(DeviceScreenDpi deviceScreenDpi) {
        this.deviceScreenDpi = deviceScreenDpi;
    }

    public String getDeviceDNO() {
        return deviceDNO;
    }

    public void setDeviceDNO(String deviceDNO) {
        this.deviceDNO = deviceDNO;
    }

    public String getDeviceEnergy() {
        return deviceEnergy;
    }

    public void setDeviceEnergy(String deviceEnergy) {
        this.deviceEnergy = deviceEnergy;
    }

    public String getDeviceStateOfCharge() {
        return deviceStateOfCharge;
    }

    public void setDeviceStateOfCharge(String deviceStateOfCharge) {
        this.deviceStateOfCharge = deviceStateOfCharge;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public String getDeviceMemory() {
        return deviceMemory;
    }

    public void setDeviceMemory(String deviceMemory) {
        this.deviceMemory = deviceMemory;
    }
}
