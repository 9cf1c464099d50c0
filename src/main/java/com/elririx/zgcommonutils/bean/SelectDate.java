/*
 * Holds one picked date and time as five integers. They are set once in the constructor and read
 * through getters. The class is Serializable, so an instance can be put in an Intent or Bundle.
 */
package com.elririx.zgcommonutils.bean;

import java.io.Serializable;

/**
 * 拆开的日期时间：年、月（从 1 起）、日、时、分
 */
public class SelectDate implements Serializable {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    public SelectDate(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
