/*
 * Extends the base MVP view with addData, which receives the list of flow groups to display.
 */
package elririx.com.zgbacklogbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import java.util.List;

import elririx.com.zgbacklogbusiness.bean.FlowBean;

/**
 * 待办首页（流程分组及数量）。
 */
public interface IBacklogMvpView extends IBaseMvpView {

    void addData(List<FlowBean> flowFeedlist);
}
