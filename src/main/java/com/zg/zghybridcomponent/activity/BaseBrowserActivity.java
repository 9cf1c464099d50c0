package com.zg.zghybridcomponent.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 浏览类界面（H5 页面、文件）的基类
 */
public abstract class BaseBrowserActivity extends FragmentActivity {
}
