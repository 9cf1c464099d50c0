/*
 * Overview model that turns loadData into the service's getList POST, using the URL and body given
 * by the presenter.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.FlowFeed;
import elririx.com.zgbacklogbusiness.interfaces.IBacklogService;

public class BacklogModel extends BacklogAbstractModel {

    private IBacklogService service = createService(IBacklogService.class);

    @Override
    public Observable<Feed<FlowFeed>> loadData(String url, Object paramsData) {
        return service.getList(url, paramsData);
    }
}
