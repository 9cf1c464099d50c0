package com.zg.commonbusiness.interfaces;

import business.com.lib_mvp.base.Feed;

import com.zg.commonbusiness.bean.EmployeeFeed;
import com.zg.commonbusiness.bean.FileBean;
import com.zg.commonbusiness.bean.FilterDataBean;
import com.zg.commonbusiness.bean.FilterFeed;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ICommonService {

    /**
     * 文件上传
     *
     * @param urlSuffix  urlSuffix
     * @param paramsData 参数
     * @param file       文件
     * @param headers    查询参数
     * @return
     */
    @Multipart
    @POST
    Observable<Feed<FileBean>> uploadFile(@Url String urlSuffix, @Part("description") RequestBody paramsData,
                                          @Part MultipartBody.Part file, @QueryMap Map<String, Object> headers);

    /**
     * 获取 筛选 具体的值
     *
     * @param urlSuffix
     * @param paramsData
     * @return
     */
    @POST
    Observable<Feed<FilterDataBean>> getFilterData(@Url String urlSuffix, @Body Object paramsData);


    /**
     * 获取筛选列表
     *
     * @param urlSuffix
     * @param paramsData
     * @return
     */
    @POST
    Observable<FilterFeed> getFilter(@Url String urlSuffix, @Body Object paramsData);

    /**
     * 获取 员工数据
     *
     * @param urlSuffix
     * @param paramsData
     * @return
     */
    @POST
    Observable<EmployeeFeed> getEmployee(@Url String urlSuffix, @Body Object paramsData);

}
