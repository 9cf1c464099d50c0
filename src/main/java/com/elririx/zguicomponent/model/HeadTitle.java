/*
 * Serializable holder for the title bar title's text and colour string.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;

/**
 * 标题栏标题：{"text":"单据详情","color":"#A6A6A6"}
 */
public class HeadTitle implements Serializable {

    private String text;

    private String color;
}
