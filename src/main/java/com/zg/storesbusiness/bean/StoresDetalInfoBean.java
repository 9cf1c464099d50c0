/*
 * Read-only serializable warehouse record. It holds the name, province, city and district,
 * address, phone and fax, three work-day flags, and start and end times for two time windows.
 * Every field is a string with a getter only.
 */
package com.zg.storesbusiness.bean;

import java.io.Serializable;

/**
 * 仓库详情：名称、地址、电话传真、周末/节假日是否上班（"Y"/"N"）、收货及换单时间段
 */
public class StoresDetalInfoBean implements Serializable {

    private String fullname;//仓库全称
    private String provinceName;//省
    private String cityName;//市
    private String areaName;//区
    private String address;//详细地址
    private String tel;//电话
    private String fax;//传真
    /**
     * These three flags are strings rather than booleans, so callers must compare the text
     * themselves.
     */
    private String ifSaturdayWork;//周六上班
    private String ifSundayWork;//周日上班
    private String ifHolidaysWork;//节假日上班
    /**
     * Each window's start and end are separate strings, and this class neither parses nor combines
     * them.
     */
    private String receiveTimeStart;//收货开始时间
    private String receiveTimeEnd;//收货结束时间
    private String changeTimeStart;//换单开始时间
    private String changeTimeEnd;//换单结束时间

    public String getFullname() {
        return fullname;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public String getIfSaturdayWork() {
        return ifSaturdayWork;
    }

    public String getIfSundayWork() {
        return ifSundayWork;
    }

    public String getIfHolidaysWork() {
        return ifHolidaysWork;
    }

    public String getReceiveTimeStart() {
        return receiveTimeStart;
    }

    public String getReceiveTimeEnd() {
        return receiveTimeEnd;
    }

    public String getChangeTimeStart() {
        return changeTimeStart;
    }

    public String getChangeTimeEnd() {
        return changeTimeEnd;
    }
}
