package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import rx.Observable;

import elririx.com.reportbusiness.bean.FinFundBean;

/**
 * Abstract source of the fin-fund feed; body is the request argument passed through as is.
 */
public abstract class FinFundAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<FinFundBean>> finFund(String url, Object body);
}
