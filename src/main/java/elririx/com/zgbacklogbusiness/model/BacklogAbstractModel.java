/*
 * Abstract model for the backlog overview; loadData returns the FlowFeed request as an Observable.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.FlowFeed;

public abstract class BacklogAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<FlowFeed>> loadData(String url, Object paramsData);
}
