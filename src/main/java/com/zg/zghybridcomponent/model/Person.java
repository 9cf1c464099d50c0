/*
 * Serializable contact record with name and phone strings; it defines setters only, so nothing
 * here reads the values back.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 通讯录联系人：姓名和号码
 */
public class Person implements Serializable {

    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
