/*
 * Abstract model for the flow instance list; it loads instances and marks a process as read.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.FlowInstanceFeed;

public abstract class BacklogListAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<FlowInstanceFeed>> loadData(String url, Object paramsData);

    public abstract Observable<BaseFeed> readProcess(String url, Object parms);
}
