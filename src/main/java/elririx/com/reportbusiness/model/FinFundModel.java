/*
 * Fetches the fin-fund feed by passing url and body unchanged to IFinFundService.finFund, using a
 * service obtained from the base class's createService when the model is created.
 */
package elririx.com.reportbusiness.model;

import business.com.lib_mvp.base.Feed;

import rx.Observable;

import elririx.com.reportbusiness.bean.FinFundBean;
import elririx.com.reportbusiness.interfaces.IFinFundService;

public class FinFundModel extends FinFundAbstractModel{

    private IFinFundService service = createService(IFinFundService.class);

    @Override
    public Observable<Feed<FinFundBean>> finFund(String url, Object body) {
        return service.finFund(url,body);
    }
}
