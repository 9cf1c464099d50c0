package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 公共信息中的应用部分（CommoninfoBean.appInfo）
 */
public class AppInfoBean implements Serializable {
}
