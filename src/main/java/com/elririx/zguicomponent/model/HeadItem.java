/*
 * Serializable holder for a title-bar side button's label and int hidden flag.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;

/**
 * 标题栏左侧或右侧按钮：{"text":"返回","hidden":0}
 */
public class HeadItem implements Serializable {

    private String text;

    private int hidden;
}
