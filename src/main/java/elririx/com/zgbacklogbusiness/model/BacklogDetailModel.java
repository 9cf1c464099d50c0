/*
 * Detail model that maps loadData to getBacklogDetail and loadDetailChildData to
 * getBacklogDetailChild, passing the URL and body through unchanged.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.BacklogDetailBean;
import elririx.com.zgbacklogbusiness.bean.DetailChildBean;
import elririx.com.zgbacklogbusiness.interfaces.IBacklogService;

public class BacklogDetailModel extends BacklogDetailAbstractModel {

    /**
     * A single service proxy, built at field initialization, serves both detail requests.
     */
    private IBacklogService service = createService(IBacklogService.class);

    @Override
    public Observable<Feed<BacklogDetailBean>> loadData(String url, Object paramsData) {
        return service.getBacklogDetail(url, paramsData);
    }

    @Override
    public Observable<Feed<DetailChildBean>> loadDetailChildData(String url, Object paramsData) {
        return service.getBacklogDetailChild(url, paramsData);
    }
}
