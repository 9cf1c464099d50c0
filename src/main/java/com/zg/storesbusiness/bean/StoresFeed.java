/*
 * Serializable page of stock rows with the total count as a string; both fields are read through
 * getters only.
 */
package com.zg.storesbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存查询结果：总条数和当前页的行
 */
public class StoresFeed implements Serializable {

    private String total;//总条数
    private List<StoresBean> rows;

    public String getTotal() {
        return total;
    }

    public List<StoresBean> getRows() {
        return rows;
    }
}
