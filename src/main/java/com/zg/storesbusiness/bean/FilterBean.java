/*
 * Mutable serializable filter option with a code, a name and a selected flag that starts false;
 * the setters let lists toggle selection in place.
 */
package com.zg.storesbusiness.bean;

import java.io.Serializable;

/**
 * 筛选项：编码、名称、是否选中（"all" 为全部，"M" 为展开/收起按钮）
 */
public class FilterBean implements Serializable {

    private String code;
    private String name;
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
