/*
 * Read-only serializable row of stock data: warehouse, site and product line as code and name
 * pairs, plus two available quantities, all kept as strings.
 */
package com.zg.storesbusiness.bean;

import java.io.Serializable;

/**
 * 库存查询列表行：仓库、产品线、地点及可用数量（数量为数字字符串）
 */
public class StoresBean implements Serializable {

    private String whCode;//仓库编码
    private String whName;//仓库名称
    private String siteCode;//地点编码
    private String siteName;//地点名称
    private String productLineCode;//产品线编码
    private String productLineName;//产品线名称
    /**
     * Quantities are strings, so any arithmetic needs parsing that copes with null or non-numeric
     * text.
     */
    private String availableAQty;//可用数量A
    private String availableBQty;//可用数量B

    public String getWhCode() {
        return whCode;
    }

    public String getWhName() {
        return whName;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getProductLineCode() {
        return productLineCode;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public String getAvailableAQty() {
        return availableAQty;
    }

    public String getAvailableBQty() {
        return availableBQty;
    }
}
