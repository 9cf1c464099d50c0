/*
 * Serializable page of detail rows with the total count kept as a string; both fields are read
 * through getters only.
 */
package com.zg.storesbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存详情（按物料）结果：总条数和当前页的行
 */
public class StoresDetalFeed implements Serializable {

    private String total;//总条数
    private List<StoresDetalBean> rows;

    public String getTotal() {
        return total;
    }

    public List<StoresDetalBean> getRows() {
        return rows;
    }
}
