/*
 * View contract extending IBaseMvpView that receives SupplierBean rows and four FilterFeed
 * payloads: general filter, departments, companies and categories.
 */
package elririx.com.reportbusiness.view;

import business.com.lib_mvp.view.IBaseMvpView;

import com.zg.commonbusiness.bean.FilterFeed;

import java.util.List;

import elririx.com.reportbusiness.bean.SupplierBean;

public interface ISupplierMvpView extends IBaseMvpView {
    void addData(List<SupplierBean> Supplier);

    void addFilter(FilterFeed filterFeed);

    void addDept(FilterFeed deptBeans);

    void addCompany(FilterFeed companyBean);

    void addCategory(FilterFeed beans);
}
