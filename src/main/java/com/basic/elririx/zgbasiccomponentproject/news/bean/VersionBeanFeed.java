/*
 * Response type of the version-update call: BaseFeed plus a result list of VersionNewBean, passed
 * to the view when the code is not "-1".
 */
package com.basic.elririx.zgbasiccomponentproject.news.bean;

import business.com.lib_mvp.base.BaseFeed;

import com.elririx.zgbase.bean.VersionNewBean;

import java.util.List;

/**
 * 应用版本更新
 */

public class VersionBeanFeed extends BaseFeed {

    private List<VersionNewBean> result;

    public List<VersionNewBean> getResult() {
        return result;
    }

    public void setResult(List<VersionNewBean> result) {
        this.result = result;
    }
}
