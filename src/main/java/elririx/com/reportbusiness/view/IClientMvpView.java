/*
 * View contract extending IBaseMvpView that receives ClientBean rows, a
 * ClientReportFeed.BalanceSum total, and separate FilterFeed payloads for the general filter,
 * department, company and category choices.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import com.zg.commonbusiness.bean.FilterFeed;

import java.util.List;

import elririx.com.reportbusiness.bean.ClientBean;
import elririx.com.reportbusiness.bean.ClientReportFeed;

public interface IClientMvpView extends IBaseMvpView {
    void addData(List<ClientBean> gross);

    void addFilter(FilterFeed filterFeed);

    void addBalanceSum(ClientReportFeed.BalanceSum balanceSum);

    void addDept(FilterFeed deptBeans);

    void addCompany(FilterFeed companyBean);

    void addCategory(FilterFeed beans);
}
