/*
 * Gson model for one dialog button: its label and a target read from the JSON key "target-url".
 */
package com.elririx.zguicomponent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 对话框的一个按钮：{"btntext":"确定","target-url":"appurl"}
 */
public class BtnBean implements Serializable {

    private String btntext;

    @SerializedName("target-url")
    private String targetUrl;
}
