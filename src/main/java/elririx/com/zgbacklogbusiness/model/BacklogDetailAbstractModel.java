/*
 * Abstract model for backlog details, with one Observable for the detail with progress and one for
 * the child detail data.
 */
package elririx.com.zgbacklogbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.zgbacklogbusiness.bean.BacklogDetailBean;
import elririx.com.zgbacklogbusiness.bean.DetailChildBean;

public abstract class BacklogDetailAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<BacklogDetailBean>> loadData(String url, Object paramsData);
    public abstract Observable<Feed<DetailChildBean>> loadDetailChildData(String url, Object paramsData);
}
