/*
 * Serializable holder for three option lists, each with its own nested type. Warehouses and sites
 * carry a code and a name. Product lines carry a value and a name instead of a code. Every class
 * here has getters only, and any list stays null if it was never set, so callers should check
 * before iterating.
 */
package com.zg.commonbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存筛选的可选项：仓库（warehouseList）、库点（siteList）、产品线（produceLineList，代码在 value 中）
 */
public class FilterDataBean implements Serializable {

    private List<Warehouse> warehouseList;
    private List<Site> siteList;
    private List<ProductLine> produceLineList;

    public List<Warehouse> getWarehouseList() {
        return warehouseList;
    }

    public List<Site> getSiteList() {
        return siteList;
    }

    public List<ProductLine> getProduceLineList() {
        return produceLineList;
    }

    /**
     * 仓库：{"code","name"}
     */
    public static class Warehouse implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 库点：{"code","name"}
     */
    public static class Site implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 产品线：{"value","name"}
     */
    public static class ProductLine implements Serializable {
        /**
         * A product line has a value rather than a code, so lookups for it must read getValue.
         */
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
