/*
 * Read-only item for an operations list: a name and whether it can be chosen.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;

/**
 * 操作选择框中的一项：显示名称，不可用时灰显且不可点
 */
public class OperateDialogBean implements Serializable {

    private String name;

    private boolean enabled;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
