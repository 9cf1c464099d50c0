/*
 * Serializable pair of width and height strings fixed by the constructor, with no getters or
 * setters.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 屏幕尺寸（英寸）：宽、高
 */
public class DeviceScreenSize implements Serializable {

    private String width;
    private String height;

    public DeviceScreenSize(String width, String height) {
        this.width = width;
        this.height = height;
    }
}
