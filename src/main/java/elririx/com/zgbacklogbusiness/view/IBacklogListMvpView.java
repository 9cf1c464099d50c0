/*
 * Extends the base MVP view with addData, which receives a list of flow instances to show.
 */
package elririx.com.zgbacklogbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import java.util.List;

import elririx.com.zgbacklogbusiness.bean.FlowInstanceBean;

/**
 * 某类流程的实例列表。
 */
public interface IBacklogListMvpView extends IBaseMvpView {

    void addData(List<FlowInstanceBean> data);
}
