/*
 * Serializable device description that CommoninfoBean nests under deviceinfo, with getter and
 * setter pairs that store and return values unchecked and uncopied, so unset fields read as null.
 * It holds eight String fields and nested DeviceScreenSize and DeviceScreenDpi objects.
 * DeviceDetailBean has the same fields plus three more Strings, but neither class extends the
 * other, so values must be copied field by field to move between them.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM computes one from the class shape, so field changes
 * break reading instances serialized before them.
 */
public class DeviceinfoBean implements Serializable {


    private String deviceUnique;
    private String deviceName;
    private String deviceType;
    private String deviceDNO;
    private String deviceEnergy;
    private String deviceStateOfCharge;
    private String deviceLanguage;
    private String deviceMemory;
    /**
     * Both screen objects must be Serializable too, or serializing a bean with them set throws
     * NotSerializableException.
     */
    private DeviceScreenSize deviceScreenSize;
    private DeviceScreenDpi deviceScreenDpi;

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

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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

}
