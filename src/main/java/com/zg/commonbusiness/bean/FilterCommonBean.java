/*
 * Serializable filter option holding code, name and value strings behind getters only; no method
 * in this class sets them.
 */
package com.zg.commonbusiness.bean;

import java.io.Serializable;

/**
 * 筛选列表中的一项（公司、部门、区域、品类等）：code、name，部门和区域的代码在 value 中
 */
public class FilterCommonBean implements Serializable {

    private String code;
    private String name;
    private String value;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
