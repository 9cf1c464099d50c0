/*
 * Read-only to-do row with getters for name and num; num is kept as a string.
 */
package com.android.zg.homebusiness.bean;

import java.io.Serializable;

/**
 * 首页待办一行：事项名称和数量
 */
public class ToDoBean implements Serializable {

    private String name;

    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
