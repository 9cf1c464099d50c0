/*
 * Adds one callback to the base MVP view: addData receives the whole Feed that wraps the detail
 * data, not an unwrapped bean.
 */
package elririx.com.zgbacklogbusiness.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import elririx.com.zgbacklogbusiness.bean.BacklogDetailBean;

/**
 * 流程详情：详情数据；子表数据与上传结果经 responseSucceed，审批结果经 succeed。
 */
public interface IBacklogDetailMvpView extends IBaseMvpView {

    void addData(Feed<BacklogDetailBean> feed);
}
