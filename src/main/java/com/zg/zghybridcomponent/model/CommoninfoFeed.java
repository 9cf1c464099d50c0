/*
 * Serializable wrapper pairing a String success flag with the CommoninfoBean payload; both are
 * stored and returned as given, so either reads null until set.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

public class CommoninfoFeed implements Serializable {

    private String success;
    private CommoninfoBean commoninfo;

    public CommoninfoBean getCommoninfo() {
        return commoninfo;
    }

    public void setCommoninfo(CommoninfoBean commoninfo) {
        this.commoninfo = commoninfo;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
