/*
 * View contract extending IBaseMvpView that receives PurchaseAndSalesBean rows, a
 * PurchaseAndSalesSumFeed total, an EmployeeFeed, and FilterFeed payloads for the general filter,
 * departments, companies, categories and areas.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import com.zg.commonbusiness.bean.EmployeeFeed;
import com.zg.commonbusiness.bean.FilterFeed;

import java.util.List;

import elririx.com.reportbusiness.bean.PurchaseAndSalesBean;
import elririx.com.reportbusiness.bean.PurchaseAndSalesSumFeed;

public interface IPurchaseAndSalesMvpView extends IBaseMvpView {
    void addData(List<PurchaseAndSalesBean> data);

    void addFilter(FilterFeed filterFeed);

    void addBalanceSum(PurchaseAndSalesSumFeed balanceSum);

    void addDept(FilterFeed deptBeans);

    void addCompany(FilterFeed companyBean);

    void addCategory(FilterFeed beans);

    void addArea(FilterFeed deptBeans);

    /**
     * The only callback here whose payload is an EmployeeFeed rather than a FilterFeed.
     */
    void addEmployee(EmployeeFeed bean);
}
