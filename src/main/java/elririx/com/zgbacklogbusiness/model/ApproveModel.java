/*
 * Approval model that forwards both calls unchanged to the IBacklogService endpoints
 * loadApproveUser and approve, with the caller's URL and body.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.ApproveUserFeed;
import elririx.com.zgbacklogbusiness.interfaces.IBacklogService;

public class ApproveModel extends ApproveAbstractModel {
    /**
     * The Retrofit proxy is created once per model instance when this field initializes, through
     * createService from BaseMvpModel.
     */
    private IBacklogService service = createService(IBacklogService.class);

    @Override
    public Observable<BaseFeed> approve(String url, Object parmas) {
        return service.approve(url, parmas);
    }

    @Override
    public Observable<Feed<ApproveUserFeed>> loadApproveUser(String url, Object parmas) {
        return service.loadApproveUser(url, parmas);
    }
}
