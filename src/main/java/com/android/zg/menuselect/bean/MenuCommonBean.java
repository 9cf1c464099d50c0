package com.android.zg.menuselect.bean;

import java.io.Serializable;

/**
 * 本地菜单配置文件（assets 中的 json）解析出的对象
 */
public class MenuCommonBean implements Serializable {
}
