/*
 * Routed web screen that builds its header in code instead of reading it from the intent. The
 * title comes from the param_title extra, with a default left item and a right item that has an
 * empty callback.
 */
package com.zg.zghybridcomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.zghybridcomponent.model.HeadItem;
import com.zg.zghybridcomponent.model.HeadTitle;
import com.zg.zghybridcomponent.model.HeaderBean;
import com.zg.zghybridcomponent.model.HeaderFeed;

/**
 * 打开一个 H5 地址：extra param_url（页面地址）、param_title（导航栏标题，可无）；导航栏带返回按钮
 */
@Route(path = "/webview/BrowserActivity")
public class BrowserActivity extends BaseWebViewActivity {

    public static final String PARAM_TITLE = "param_title";

    @Override
    protected HeaderFeed getHeaderFeed() {
        // A missing title becomes an empty string, so the header is never given null.
        String title = getIntent().getStringExtra(PARAM_TITLE);
        HeadTitle headTitle = new HeadTitle();
        headTitle.setTitle(title == null ? "" : title);
        headTitle.setOff("0");
        headTitle.setFontsize("17");
        HeadItem right = new HeadItem();
        right.setCallback("");

        HeaderBean param = new HeaderBean();
        param.setIsShow("1");
        param.setTitle(headTitle);
        param.setLeft(new HeadItem());
        param.setRight(right);
        HeaderFeed feed = new HeaderFeed();
        feed.setParam(param);
        return feed;
    }
}
