/*
 * Adds addData to the base MVP view callbacks, so the approval screen can receive the list of
 * candidate approvers.
 */
package elririx.com.zgbacklogbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import java.util.List;

import elririx.com.zgbacklogbusiness.bean.ApproveUserBean;

/**
 * 审批：候选审批人和提交审批的结果（succeed）。
 */
public interface IApproveBacklogMvpView extends IBaseMvpView {

    void addData(List<ApproveUserBean> data);
}
