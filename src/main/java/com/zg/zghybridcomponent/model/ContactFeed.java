/*
 * Serializable reply with a success string and a list of Person contacts, filled through setters;
 * the class has no getters.
 */
package com.zg.zghybridcomponent.model;

import java.io.Serializable;
import java.util.List;

/**
 * 返回给 H5 的通讯录：success 为 "1" 成功、"0" 失败，contacts 为联系人
 */
public class ContactFeed implements Serializable {

    private String success;
    private List<Person> contacts;

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setContacts(List<Person> contacts) {
        this.contacts = contacts;
    }
}
