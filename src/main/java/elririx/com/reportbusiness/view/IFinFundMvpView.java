/*
 * View contract extending IBaseMvpView with one callback that delivers a Feed wrapping
 * FinFundBean.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import elririx.com.reportbusiness.bean.FinFundBean;

public interface IFinFundMvpView extends IBaseMvpView {
    void finFund(Feed<FinFundBean> finFundBean);
}
