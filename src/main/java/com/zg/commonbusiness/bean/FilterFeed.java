/*
 * Response feed whose result is a list of FilterCommonBean items, held in a single field.
 */
package com.zg.commonbusiness.bean;

import business.com.lib_mvp.base.BaseFeed;

import java.util.List;

public class FilterFeed extends BaseFeed {

    private List<FilterCommonBean> result;

    public List<FilterCommonBean> getResult() {
        return result;
    }

    public void setResult(List<FilterCommonBean> result) {
        this.result = result;
    }
}
