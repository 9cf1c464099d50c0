/*
 * Abstract approval model: it declares loading the approver list and submitting an approval, both
 * as Observables for a presenter to subscribe to.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.ApproveUserFeed;

public abstract class ApproveAbstractModel extends BaseMvpModel {

    public abstract Observable<Feed<ApproveUserFeed>> loadApproveUser(String url, Object parmas);

    public abstract Observable<BaseFeed> approve(String url, Object parmas);
}
