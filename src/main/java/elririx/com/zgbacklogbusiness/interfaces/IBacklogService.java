/*
 * Declares the Retrofit endpoints for the backlog screens. Every method is a POST whose URL the
 * caller supplies through @Url and whose body is serialized from params, and each returns an
 * RxJava Observable. The model classes create a proxy from this interface and forward to it one
 * method at a time.
 */
package elririx.com.zgbacklogbusiness.interfaces;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.ApproveUserFeed;
import elririx.com.zgbacklogbusiness.bean.BacklogDetailBean;
import elririx.com.zgbacklogbusiness.bean.DetailChildBean;
import elririx.com.zgbacklogbusiness.bean.FlowFeed;
import elririx.com.zgbacklogbusiness.bean.FlowInstanceFeed;

public interface IBacklogService {
    /**
     * BacklogModel.loadData calls this; the response wraps a FlowFeed in Feed.
     */
    @POST
    Observable<Feed<FlowFeed>> getList(@Url String url, @Body Object params);


    /***
     *
     *获取所有流程类型
     * @param url
     * @return
     */
    @POST
    Observable<Feed<FlowInstanceFeed>> getFlowInstanceList(@Url String url,@Body Object params);

    /**
     * 获取操作详情拿到进度
     * @param url
     * @return
     */
    @POST
    Observable<Feed<BacklogDetailBean>> getBacklogDetail(@Url String url, @Body Object params);

    /***
     * 操作详情详细数据
     * @param url
     * @return
     */
    @POST
    Observable<Feed<DetailChildBean>> getBacklogDetailChild(@Url String url, @Body Object params);

    /**
     * BacklogListModel.readProcess calls this; the response is a plain BaseFeed with no typed
     * payload.
     */
    @POST
    Observable<BaseFeed> readProcess(@Url String url, @Body Object params);
    /***
     * 审核前获取审批人列表
     * @param url
     * @return
     */
    @POST
    Observable<Feed<ApproveUserFeed>> loadApproveUser(@Url String url, @Body Object params);

    /***
     *审核请求
     * @param url
     * @return
     */
    @POST
    Observable<BaseFeed> approve(@Url String url, @Body Object params);
}
