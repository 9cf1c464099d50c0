/*
 * Response wrapper on BaseFeed whose result holds one EmployeeBean per department, read through
 * getResult only.
 */
package com.zg.commonbusiness.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

/**
 * 按一级部门分组的员工列表的返回：result 为各部门
 */
public class EmployeeFeed extends BaseFeed {

    private List<EmployeeBean> result;

    public List<EmployeeBean> getResult() {
        return result;
    }
}
