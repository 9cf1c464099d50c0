/*
 * Serializable holder for one department with its code, name and list of employees, where each
 * employee is a nested code and name pair. Both classes have getters only, and the list is null
 * until something sets it.
 */
package com.zg.commonbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个一级部门（code、name）及其员工 list（每人 code、name）
 */
public class EmployeeBean implements Serializable {

    private String code;
    private String name;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一名员工：{"code","name"}
     */
    public static class ListBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
