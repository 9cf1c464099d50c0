/*
 * Model contract for file upload, filter values, filter lists and employee data, each returned as
 * an rx Observable. CommonModel implements it by forwarding to a Retrofit service.
 */
package com.zg.commonbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import com.zg.commonbusiness.bean.EmployeeFeed;
import com.zg.commonbusiness.bean.FileBean;
import com.zg.commonbusiness.bean.FilterDataBean;
import com.zg.commonbusiness.bean.FilterFeed;

import rx.Observable;

public abstract class CommonAbstractModel extends BaseMvpModel {
    /**
     * Takes plain strings, including a local file path, so callers never build OkHttp request
     * bodies; the implementation assembles the multipart parts.
     */
    public abstract Observable<Feed<FileBean>> uploadFile(String urlSuffix, String sso_ticket, String fKeyTableName, String funKey, String filePath);

    public abstract Observable<Feed<FilterDataBean>> getFilterData(String urlSuffix, Object paramsData);

    public abstract Observable<FilterFeed> getFilter(String urlSuffix, Object paramsData);

    public abstract Observable<EmployeeFeed> getEmployee(String urlSuffix, Object paramsData);

}
