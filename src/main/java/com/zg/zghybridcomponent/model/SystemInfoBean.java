package com.zg.zghybridcomponent.model;

import java.io.Serializable;

/**
 * 公共信息中的系统部分（CommoninfoBean.systemInfo）
 */
public class SystemInfoBean implements Serializable {
}
