/*
 * Serializable reply pairing a DeviceDetailBean with a success string, both set through setters,
 * with no getters in this class.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 返回给 H5 的手机信息：deviceInfomation 为设备详情，success 为 "1" 成功
 */
public class DeviceBean implements Serializable {

    private DeviceDetailBean deviceInfomation;
    private String success;

    public void setDeviceInfomation(DeviceDetailBean deviceInfomation) {
        this.deviceInfomation = deviceInfomation;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
