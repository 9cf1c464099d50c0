/*
 * Serializable two-level filter group: a group code and name plus a list of items, each with its
 * own code, name and selected flag. Both levels have setters, so a group can be built locally and
 * each item's selection changed in place.
 */
package com.zg.commonbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 两级筛选的一组（如一个部门）：组的 code、name 及组内可选的各项 items
 */
public class FilterSecondLevelBean implements Serializable {

    private String code;
    private String name;
    private List<Item> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * 组内的一项：code、name 及是否选中
     */
    public static class Item implements Serializable {
        private String code;
        private String name;
        /**
         * Defaults to false, so a new Item stays unselected until setSelected(true) is called.
         */
        private boolean selected;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
