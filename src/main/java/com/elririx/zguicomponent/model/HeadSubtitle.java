/*
 * Serializable holder for a title bar subtitle's text and colour string.
 */
package com.elririx.zguicomponent.model;

import java.io.Serializable;

/**
 * 标题栏副标题：{"text":"","color":"#A6A6A6"}
 */
public class HeadSubtitle implements Serializable {

    private String text;

    private String color;
}
