/*
 * List model that forwards loadData to getFlowInstanceList and readProcess to readProcess on the
 * service, adding nothing to the URL or body.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.FlowInstanceFeed;
import elririx.com.zgbacklogbusiness.interfaces.IBacklogService;

public class BacklogListModel extends BacklogListAbstractModel {
    private IBacklogService service = createService(IBacklogService.class);

    @Override
    public Observable<Feed<FlowInstanceFeed>> loadData(String url, Object paramsData) {
        return service.getFlowInstanceList(url, paramsData);
    }

    @Override
    public Observable<BaseFeed> readProcess(String url, Object parms) {
        return service.readProcess(url, parms);
    }
}
