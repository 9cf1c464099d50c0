/*
 * An Android screen that shows a paged list of supplier balance rows, four summary totals and two
 * multi-select filters: one for companies and one for departments. On start it asks the presenter
 * for both filter option lists and for page 1. The presenter reports back through
 * addCompany/addDept (options), responseSucceed (totals and page count), addData (rows) and
 * showErrorMsg (failures). A pull-to-refresh, a filter change and load more all go through
 * getData. They share pageNo, isPull and the last RefreshLayout, so each response is applied as a
 * replacement or an append and closes the matching indicator.
 */
package elririx.com.reportbusiness.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zg.commonbusiness.bean.FilterCommonBean;
import com.zg.commonbusiness.bean.FilterFeed;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zgcommonutils.DateUtil;
import com.elririx.zgcommonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.SupplierReportAdapter;
import elririx.com.reportbusiness.bean.FilterBean;
import elririx.com.reportbusiness.bean.SupplierBean;
import elririx.com.reportbusiness.bean.SupplierReportFeed;
import elririx.com.reportbusiness.popmenu.FilterDropDown;
import elririx.com.reportbusiness.presenter.SupplierReportPresenter;
import elririx.com.reportbusiness.view.ISupplierMvpView;

/**
 * The activity is its own MVP view, the callback for both dropdowns (told apart by type 0 for
 * company and 1 for department) and the listener for both refresh gestures.
 */
@CreatePresenter(SupplierReportPresenter.class)
@Route(path = "/report/SupplierReportActivity")
public class SupplierReportActivity extends BaseActivity<ISupplierMvpView, SupplierReportPresenter> implements
        ISupplierMvpView, FilterDropDown.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener {


    /**
     * Summary total views, filled only by responseSucceed and set to "0.0" when the server sends
     * no value.
     */
    private TextView tv_totaloverpayamt, tv_totaluninvoicedamt, tv_totalcreditamt, tv_totalcredittempamt;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private SupplierReportAdapter mAdapter;
    /**
     * List handed to the adapter at construction; item clicks read rows from it by adapter
     * position.
     */
    private List<SupplierBean> mData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = true;
    /**
     * 1-based page requested next by getData; reset to 1 by every refresh or filter change.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Page count from the last response; stays 0 until one arrives, so load more before that only
     * shows the no-more toast.
     */
    private int totalPage = 0;
    /**
     * True for a first-page load (start, pull-to-refresh, filter change) and false for load more;
     * addData and showErrorMsg use it to choose between replacing and appending, and between
     * closing the refresh and load-more indicators.
     */
    private boolean isPull = true;
    /**
     * Set from the refresh callbacks, so it stays null for the first load and the indicator calls
     * are skipped then.
     */
    private RefreshLayout refreshLayout = null;


    /**
     * Type 0 is the company menu and type 1 the department menu; the same numbers come back in
     * leftClick, rightClick and windowOutClick.
     */
    private FilterDropDown companyPopMenu, deptPopMenu;
    private ImageView img_company, img_dept;
    private TextView tv_company, tv_dept, tv_date;
    private LinearLayout ll_company, ll_dept;

    /**
     * Code of the last company in the most recent company selection; cleared along with
     * companyCodeList.
     */
    private String leCode = "";
    /**
     * Selected codes sent as the request filters; an empty list means no filter. Their size also
     * chooses the blue or black arrow icon.
     */
    private List<String> deptCodeList = new ArrayList<>();
    private List<String> companyCodeList = new ArrayList<>();


    /**
     * Option lists built from the presenter's filter responses and given to the dropdowns.
     */
    private List<FilterBean> deptList = new ArrayList<>();
    private List<FilterBean> companytList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so it is already in place if the superclass
        // runs the view-lookup hooks below during its own onCreate.
        setContentView(R.layout.activity_supplier_report);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("供应商溢付余额表");
    }

    @Override
    protected void initView() {
        tv_totaloverpayamt = findViewById(R.id.tv_totaloverpayamt);
        tv_totaluninvoicedamt = findViewById(R.id.tv_totaluninvoicedamt);
        tv_totalcreditamt = findViewById(R.id.tv_totalcreditamt);
        tv_totalcredittempamt = findViewById(R.id.tv_totalcredittempamt);

        tv_date = findViewById(R.id.tv_date);
        // Shows the request time; onRefresh updates it on each reload.
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SupplierReportAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SupplierReportAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void lookBigImgOnClick(View v, int position, List<String> pics) {

            }

            @Override
            public void onItemClick(View v, int position) {
                // Tapping a row flips its selected flag and redraws the whole list, so several
                // rows can be selected at once.
                SupplierBean bean = mData.get(position);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                } else {
                    bean.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        /**
         * 本方公司
         */
        companyPopMenu = new FilterDropDown(this, this, 0, true);
        img_company = findViewById(R.id.img_company);
        tv_company = findViewById(R.id.tv_company);
        ll_company = findViewById(R.id.ll_company);
        // Opening the menu turns the arrow up (blue while a company filter is active, black
        // otherwise) and reloads the current codes. resetFilter gets true only when nothing is
        // selected, and setLastFilter re-checks the codes already applied.
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean isShow = companyPopMenu.getPopupWindow().isShowing();
                if (!companyPopMenu.getPopupWindow().isShowing()) {
                    if (companyCodeList.size() > 0) {
                        img_company.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_company.setImageResource(R.mipmap.black_up_icon);
                    }
                    companyPopMenu.showAsDropDown(ll_company);
                    companyPopMenu.resetFilter(companyCodeList.size() > 0 ? false : true);
                    if (companyCodeList.size()>0)
                        companyPopMenu.setLastFilter(companyCodeList);
                }
            }
        });
        /**
         * 考核部门
         */
        deptPopMenu = new FilterDropDown(this, this, 1, false);
        img_dept = findViewById(R.id.img_dept);
        tv_dept = findViewById(R.id.tv_dept);
        ll_dept = findViewById(R.id.ll_dept);
        ll_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same as the company menu, but driven by deptCodeList.
                if (!deptPopMenu.getPopupWindow().isShowing()) {
                    if (deptCodeList.size() > 0) {
                        img_dept.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_dept.setImageResource(R.mipmap.black_up_icon);
                    }
                    deptPopMenu.showAsDropDown(ll_dept);
                    deptPopMenu.resetFilter(deptCodeList.size() > 0 ? false : true);
                    if (deptCodeList.size()>0)
                        deptPopMenu.setLastFilter(deptCodeList);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // The two option lists and the first page are requested back to back; each reply arrives
        // in its own callback, so they can return in any order.
        getCompany();
        getDept();
        getData();

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Example: with 45 rows totalPage is 3, so load more works from page 1 to 2 and from 2 to
        // 3; at page 3 it only toasts and closes the indicator.
        if (pageNo < totalPage) {
            isPull = false;
            pageNo = pageNo + 1;
            getData();
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.onRefresh();
    }


    private void onRefresh() {
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));
        // Going back to page 1 with isPull set makes addData replace the list instead of
        // appending.
        isPull = true;
        pageNo = 1;
        getData();
    }

    @Override
    public void leftClick(int type) {
        // The left button clears the menu's selection and label, then reloads page 1 without the
        // filter.
        if (type == 0) {
            companyCodeList.clear();
            leCode = "";
            tv_company.setText("本方公司");
            tv_company.setTextColor(0xff333333);
            img_company.setImageResource(R.mipmap.black_up_icon);
        } else if (type == 1) {
            deptCodeList.clear();
            tv_dept.setText("考核部门");
            tv_dept.setTextColor(0xff333333);
            img_dept.setImageResource(R.mipmap.black_up_icon);
        }

        onRefresh();
    }

    @Override
    public void onFilterUpdateClick() {

    }

    @Override
    public void rightClick(List<FilterBean> data, int type) {

        if (type == 0) {
            // A null selection leaves the filter unchanged, but the list is still reloaded at the
            // end of this method. An empty selection clears the filter just as the left button
            // does.
            if (data != null) {
                if (data.size() > 0) {
                    companyCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        // Names are joined with a trailing comma that is cut off below, so names A
                        // and B give "A,B," and then "A,B". With at least one item, names is never
                        // empty.
                        names += f.getName() + ",";
                        companyCodeList.add(f.getCode());
                        leCode = f.getCode();
                    }
                    if (!TextUtils.isEmpty(names)) {
                        tv_company.setText(names.substring(0, names.length() - 1));
                    }
                    tv_company.setTextColor(0xff719BEF);
                    img_company.setImageResource(R.mipmap.blue_down_icon);

                } else {

                    companyCodeList.clear();
                    leCode = "";
                    tv_company.setText("本方公司");
                    tv_company.setTextColor(0xff333333);
                    img_company.setImageResource(R.mipmap.black_down_icon);
                }
            }
        } else if (type == 1) {
            if (data != null) {
                if (data.size() > 0) {
                    deptCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        deptCodeList.add(f.getCode());
                    }
                    if (!TextUtils.isEmpty(names)) {
                        tv_dept.setText(names.substring(0, names.length() - 1));
                    }
                    tv_dept.setTextColor(0xff719BEF);
                    img_dept.setImageResource(R.mipmap.blue_down_icon);

                } else {
                    deptCodeList.clear();
                    tv_dept.setText("考核部门");
                    tv_dept.setTextColor(0xff333333);
                    img_dept.setImageResource(R.mipmap.black_down_icon);
                }
            }
        }

        // Any confirm, for either menu, restarts paging with the new code lists.
        onRefresh();
    }

    @Override
    public void windowOutClick(int type) {
        // Closing the menu by tapping outside only turns the arrow back down, keeping its colour
        // tied to whether a filter is active.
        if (type == 0) {
            if (companyCodeList.size() > 0) {
                img_company.setImageResource(R.mipmap.blue_down_icon);
            } else {
                img_company.setImageResource(R.mipmap.black_down_icon);
            }
        } else if (type == 1) {
            if (deptCodeList.size() > 0) {
                img_dept.setImageResource(R.mipmap.blue_down_icon);
            } else {
                img_dept.setImageResource(R.mipmap.black_down_icon);
            }
        }
    }

    @Override
    public void hideSerchIcon(boolean flag) {

    }

    @Override
    public void addFilter(FilterFeed feed) {

    }

    @Override
    public void addCompany(FilterFeed feed) {
        // A null or empty result leaves the previous options and menu contents in place; otherwise
        // the list is rebuilt from code and name.
        if (feed.getResult() != null && feed.getResult().size() > 0) {
            companytList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                fBean.setCode(item.getCode());
                fBean.setName(item.getName());
                companytList.add(fBean);
            }
            companyPopMenu.setData(companytList);
        }
    }

    @Override
    public void addDept(FilterFeed feed) {
        if (feed.getResult() != null && feed.getResult().size() > 0) {
            deptList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                // Department options take their code from getValue, whereas company options use
                // getCode.
                fBean.setCode(item.getValue());
                fBean.setName(item.getName());
                deptList.add(fBean);
            }
            deptPopMenu.setData(deptList);
        }
    }

    @Override
    public void addCategory(FilterFeed feed) {

    }

    @Override
    public void addData(List<SupplierBean> list) {

        // The refresh indicator is closed on every response, even one that follows a load more.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        if (list != null) {
            if (list.size() > 0) {
                // A non-empty first page scrolls to the top and replaces the rows; a later page is
                // appended and closes the load-more indicator.
                if (isPull) {
                    mRecyclerView.scrollToPosition(0);
                    mAdapter.clear();
                    mAdapter.addAll(list);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addAll(list);
                }
            } else {
                // An empty or null first page leaves the list empty; an empty later page only
                // closes the load-more indicator.
                if (isPull) {
                    mAdapter.clear();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }
        } else {
            if (isPull) {
                mAdapter.clear();
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, msg);
        if (refreshLayout != null) {
            // The failure closes whichever indicator the pending request started, marking it as
            // failed. A failed page is asked for again by the next load more.
            if (isPull) {
                refreshLayout.finishRefresh(false);
            } else {
                pageNo--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

        // totalPage is the row total rounded up to whole pages: total "45" with pageSize 20 gives
        // 45/20 = 2 plus 1 for the remainder 5, so 3; "40" gives exactly 2, and "0" gives 0. The
        // total is parsed with Integer.parseInt, so it must be a decimal integer string.
        Feed<SupplierReportFeed> supplierFeed = feed;

        /** 总页数*/
        totalPage = Integer.parseInt(supplierFeed.getResult().getTotal()) / pageSize + (Integer.parseInt(supplierFeed.getResult().getTotal()) % pageSize > 0 ? 1 : 0);
        // Each total goes through BigDecimalUtil.roundByString with argument 1 and then
        // parseNumber. An empty value or missing sum data shows "0.0" instead.
        if (supplierFeed.getResult().getSumData() != null) {
            if (!TextUtils.isEmpty(supplierFeed.getResult().getSumData().getTotalOverpayAmt())) {
                tv_totaloverpayamt.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(supplierFeed.getResult().getSumData().getTotalOverpayAmt(), 1)));
            } else {
                tv_totaloverpayamt.setText("0.0");
            }
            if (!TextUtils.isEmpty(supplierFeed.getResult().getSumData().getTotalUninvoicedAmt())) {
                tv_totaluninvoicedamt.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(supplierFeed.getResult().getSumData().getTotalUninvoicedAmt(), 1)));
            } else {
                tv_totaluninvoicedamt.setText("0.0");
            }
            if (!TextUtils.isEmpty(supplierFeed.getResult().getSumData().getTotalCreditAmt())) {
                tv_totalcreditamt.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(supplierFeed.getResult().getSumData().getTotalCreditAmt(), 1)));
            } else {
                tv_totalcreditamt.setText("0.0");
            }
            if (!TextUtils.isEmpty(supplierFeed.getResult().getSumData().getTotalCreditTempAmt())) {
                tv_totalcredittempamt.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(supplierFeed.getResult().getSumData().getTotalCreditTempAmt(), 1)));
            } else {
                tv_totalcredittempamt.setText("0.0");
            }
        } else {
            tv_totaloverpayamt.setText("0.0");
            tv_totaluninvoicedamt.setText("0.0");
            tv_totalcreditamt.setText("0.0");
            tv_totalcredittempamt.setText("0.0");
        }
    }

    /**
     * 获取公司
     **/
    private void getCompany() {
        RequestFilterParam param = new RequestFilterParam();
        // The ticket is read from shared preferences with "" as the default and sent as ssoTicket,
        // the only field set on this request.
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).get("account", "");
        param.setSsoTicket(sso_ticket);
        // The param object is converted with fastjson before the call, so only its getter-backed
        // fields are posted.
        getMvpPresenter().getCompany("/basicplatform.scm.baseinfo.ui/enumApp/findCompanyByCondition", JSON.toJSON(param));
    }

    /**
     * 获取部门
     **/
    private void getDept() {
        RequestFilterParam param = new RequestFilterParam();
        // The department request is posted with a fresh param whose fields are all unset.
        getMvpPresenter().getDept("/basicplatform.scm.baseinfo.ui/enumApp/findDeptByCondition", JSON.toJSON(param));
    }

    /**
     * 获取数据
     **/
    private void getData() {
        RequestParam param = new RequestParam();
        // The report is asked for as of today's date, in yyyy-MM-dd form.
        param.setCurrDate(DateUtil.getCurrentTimeMillis("yyyy-MM-dd"));
        param.setDeptCodes(deptCodeList);
        param.setLeCodes(companyCodeList);
        // getPageBean returns a new PageBean on each call, so it is filled here and then attached
        // with setPage; without setPage the request would carry no page.
        RequestParam.PageBean pageBean = param.getPageBean();
        pageBean.setCurrentPage(pageNo);
        pageBean.setPageSize(pageSize);
        param.setPage(pageBean);
        getMvpPresenter().getList("/basicplatform.saas.report.service/appSupplierOverpay/findSupplierOverpayByApp", JSON.toJSON(param));
        // The params are converted to JSON a second time just for the debug log.
        Log.d("postparam",JSON.toJSON(param).toString());
    }

    /**
     * 公司和部门筛选请求参数
     **/
    class RequestFilterParam {

        /**
         * Request body for the filter option calls; fastjson serializes it through its getters.
         */
        private String focusProgramCode;
        private String sso_ticket;
        private String accountCode;
        private String codes;
        private String ssoTicket;
        private String categoryCode;

        public String getFocusProgramCode() {
            return focusProgramCode;
        }

        public void setFocusProgramCode(String focusProgramCode) {
            this.focusProgramCode = focusProgramCode;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getSso_ticket() {
            return sso_ticket;
        }

        public void setSso_ticket(String sso_ticket) {
            this.sso_ticket = sso_ticket;
        }

        public String getCodes() {
            return codes;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public String getSsoTicket() {
            return ssoTicket;
        }

        public void setSsoTicket(String ssoTicket) {
            this.ssoTicket = ssoTicket;
        }

        /** catogory*/
        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }
    }

    /**
     * Request body for the report list: date, company and department code lists, and the page. The
     * code lists are the activity's own lists, not copies.
     */
    class RequestParam {
        private String query;
        private PageBean page;
        private String currDate;
        private List<String> deptCodes;

        public List<String> getLeCodes() {
            return leCodes;
        }

        public void setLeCodes(List<String> leCodes) {
            this.leCodes = leCodes;
        }

        private List<String> leCodes;

        public List<String> getDeptCodes() {
            return deptCodes;
        }

        public void setDeptCodes(List<String> deptCodes) {
            this.deptCodes = deptCodes;
        }

        public String getCurrDate() {
            return currDate;
        }

        public void setCurrDate(String currDate) {
            this.currDate = currDate;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        /**
         * Inner class, so each PageBean is bound to the RequestParam that made it.
         */
        public class PageBean {
            private int currentPage;
            private int pageSize;

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }


        }

        /**
         * Creates an empty page object each time; it does not return the one stored in page.
         */
        public PageBean getPageBean() {
            return new PageBean();
        }
    }
}
