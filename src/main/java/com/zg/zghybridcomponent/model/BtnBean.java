package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 对话框按钮（DialogBean.btnList）
 */
public class BtnBean implements Serializable {
}
