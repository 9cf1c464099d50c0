/*
 * Implements the common model by turning its arguments into Retrofit calls on ICommonService,
 * which is created once per instance through createService. The filter, filter-data and employee
 * methods pass their URL suffix and body straight through. uploadFile first wraps the table name
 * as the description part, the file at filePath as a form part named uploadfile, and the ticket as
 * a query parameter. Each method returns the service's Observable unchanged, so choosing
 * subscription threads is left to the caller.
 */
package com.zg.commonbusiness.model;

import business.com.lib_mvp.base.Feed;

import com.zg.commonbusiness.bean.EmployeeFeed;
import com.zg.commonbusiness.bean.FileBean;
import com.zg.commonbusiness.bean.FilterDataBean;
import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.interfaces.ICommonService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CommonModel extends CommonAbstractModel {

    private ICommonService service = createService(ICommonService.class);

    @Override
    public Observable<Feed<FileBean>> uploadFile(String urlSuffix, String sso_ticket, String fKeyTableName, String funKey, String filePath) {
        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"), fKeyTableName);
        // 创建 RequestBody，用于封装 文件
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 将 RequestFile 封装成一个 Part：表单字段名、原始文件名、requestFile
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
        Map<String, Object> map = new HashMap<>();
        // Sent through the QueryMap, so Retrofit appends it to the URL as sso_ticket rather than
        // putting it in the multipart body.
        map.put("sso_ticket", sso_ticket);
        return service.uploadFile(urlSuffix, description, body, map);
    }

    @Override
    public Observable<Feed<FilterDataBean>> getFilterData(String urlSuffix, Object paramsData) {
        return service.getFilterData(urlSuffix, paramsData);
    }

    @Override
    public Observable<FilterFeed> getFilter(String urlSuffix, Object paramsData) {
        return service.getFilter(urlSuffix, paramsData);
    }

    @Override
    public Observable<EmployeeFeed> getEmployee(String urlSuffix, Object paramsData) {
        return service.getEmployee(urlSuffix, paramsData);
    }
}
