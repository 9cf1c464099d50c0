/*
 * Serializable pair of width and height strings fixed by the constructor, with no getters or
 * setters.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 屏幕分辨率（像素）：宽、高
 */
public class DeviceScreenDpi implements Serializable {

    private String width;
    private String height;

    public DeviceScreenDpi(String width, String height) {
        this.width = width;
        this.height = height;
    }
}
