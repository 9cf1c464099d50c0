/*
 * Shows a paged list of client balance rows with four summary totals, filtered by one company code
 * and a set of department codes. initData fires the totals request, both filter option requests
 * and page 1; the presenter answers through addBalanceSum, addCompany, addDept, responseSucceed
 * (page count) and addData (rows). Pull refresh and each filter change go through the private
 * onRefresh, which resets pageNo to 1 and sets isPull so addData replaces the list, while load
 * more raises pageNo up to totalPage and appends. The filter state in leCode and deptCodeList is
 * read by both request builders.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import elririx.com.reportbusiness.adapter.ClientReportAdapter;
import elririx.com.reportbusiness.bean.ClientBean;
import elririx.com.reportbusiness.bean.ClientReportFeed;
import elririx.com.reportbusiness.bean.FilterBean;
import elririx.com.reportbusiness.popmenu.FilterDropDown;
import elririx.com.reportbusiness.presenter.ClientReportPresenter;
import elririx.com.reportbusiness.view.IClientMvpView;

/**
 * Serves as the view for ClientReportPresenter, reached through getMvpPresenter(), and as the
 * callback target of the refresh layout and both FilterDropDown menus; the Route path lets ARouter
 * open it.
 */
@CreatePresenter(ClientReportPresenter.class)
@Route(path = "/report/ClientReportActivity")
public class ClientReportActivity extends BaseActivity<IClientMvpView, ClientReportPresenter> implements IClientMvpView, FilterDropDown.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener {
    private ClientReportAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Handed to ClientReportAdapter at construction; the activity itself never touches it again
     * and changes rows only through mAdapter.clear and addAll.
     */
    private List<ClientBean> mData = new ArrayList<>();
    private boolean isLoadMore = true; //是否加载更多
    private RefreshLayout mRefreshLayout;
    /**
     * True when the pending list request starts over at page 1 (first load, pull refresh, filter
     * change) and false during load more; addData and showErrorMsg branch on it.
     */
    private boolean isPull = true; //是否下拉
    /**
     * pageNo starts at 1 and is sent as currentPage; pageSize 20 is sent with it and also divides
     * the total in responseSucceed.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * Page count set by responseSucceed; it stays 0 until the first response, so load more before
     * then only shows the no-more-data toast.
     */
    private int totalPage = 0;

    private FilterDropDown companyPopMenu;
    private FilterDropDown deptPopMenu;
    private TextView tv_totaloverpayamt, tv_totaluninvoicedamt, tv_totalcreditamt, tv_totalcredittempamt, tv_date;
    private TextView tv_company, tv_dept;
    private ImageView img_company, img_dept;
    private LinearLayout ll_company, ll_dept;
    /**
     * Assigned only in onRefresh and onLoadMore from the layout passed to them, so it is still
     * null during the first load from initData and completion calls are skipped then.
     */
    private RefreshLayout refreshLayout = null;

    /**
     * Company filter sent as leCode in both requests; empty means no company filter. rightClick
     * stores the code of the last selected item here.
     */
    private String leCode = "";
    /**
     * Selected department codes, sent as lineIdList in both requests and handed back to
     * deptPopMenu when it reopens.
     */
    private List<String> deptCodeList = new ArrayList<>();
    private List<String> itIcCodeList = new ArrayList<>();
    /**
     * All selected company codes; they decide the icon colour and are handed back to the menu,
     * while the requests carry only leCode.
     */
    private List<String> companyCodeList = new ArrayList<>();
    /**
     * Filter options rebuilt by addDept and addCompany and passed to the matching menu's setData.
     */
    private List<FilterBean> deptList = new ArrayList<>();
    private List<FilterBean> companytList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_client_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("客户欠收余额表");
    }


    @Override
    protected void initView() {
        tv_totaloverpayamt = findViewById(R.id.tv_totaloverpayamt);
        tv_totaluninvoicedamt = findViewById(R.id.tv_totaluninvoicedamt);
        tv_totalcreditamt = findViewById(R.id.tv_totalcreditamt);
        tv_totalcredittempamt = findViewById(R.id.tv_totalcredittempamt);
        tv_date = findViewById(R.id.tv_date);
        // Rewritten by each onRefresh, so the shown time marks when the last reload was started.
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        mAdapter = new ClientReportAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ClientReportAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int position, List<String> urlList) {

            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // 下拉刷新监听
        mRefreshLayout.setOnRefreshListener(this);
        // 上拉加载监听
        mRefreshLayout.setOnLoadMoreListener(this);

        //筛选
        companyPopMenu = new FilterDropDown(ClientReportActivity.this, this, 0, true);
        img_company = findViewById(R.id.img_company);
        tv_company = findViewById(R.id.tv_company);
        ll_company = findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                boolean isShow = companyPopMenu.getPopupWindow().isShowing();
                // Opens the menu only when it is not already showing; the up icon turns blue if a
                // company filter is active and black otherwise.
                if (!companyPopMenu.getPopupWindow().isShowing()) {
                    //如果有筛选，显示蓝色，没有筛选显示黑色
                    if (companyCodeList.size() > 0) {
                        img_company.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_company.setImageResource(R.mipmap.black_up_icon);
                    }
                    companyPopMenu.showAsDropDown(ll_company);
                    // resetFilter gets true only when nothing is selected; otherwise the active
                    // codes are handed back through setLastFilter.
                    companyPopMenu.resetFilter(companyCodeList.size() > 0 ? false : true);
                    if (companyCodeList.size() > 0) {
                        companyPopMenu.setLastFilter(companyCodeList);
                    }
                }

            }
        });
        deptPopMenu = new FilterDropDown(ClientReportActivity.this, this, 1, false);
        img_dept = findViewById(R.id.img_dept);
        tv_dept = findViewById(R.id.tv_dept);
        ll_dept = findViewById(R.id.ll_dept);
        ll_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same flow as the company menu, driven by deptCodeList.
                if (!deptPopMenu.getPopupWindow().isShowing()) {
                    //如果有筛选，显示蓝色，没有筛选显示黑色
                    if (deptCodeList.size() > 0) {
                        img_dept.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_dept.setImageResource(R.mipmap.black_up_icon);
                    }
                    deptPopMenu.showAsDropDown(ll_dept);
                    deptPopMenu.resetFilter(deptCodeList.size() > 0 ? false : true);
                    if (deptCodeList.size() > 0) {
                        deptPopMenu.setLastFilter(deptCodeList);
                    }
                }
            }
        });

    }

    @Override
    protected void setData() {
    }

    /**
     * Issues four requests: the totals, the company and department option lists, and page 1 of the
     * list with isPull true and no filters set.
     */
    @Override
    protected void initData() {
        //获取统计数据
        getSumQueryData();
        getCompany();
        getDept();
        //获取列表
        getData();
    }

    /**
     * Moves on only while pageNo < totalPage; with totalPage 3 and pageNo 1, two calls fetch pages
     * 2 and 3 and the third shows the toast. isPull false makes addData append the rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        if (pageNo < totalPage) {
            isPull = false;
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * Keeps the layout so addData and showErrorMsg can finish its animation, then runs the shared
     * reload.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        ClientReportActivity.this.onRefresh();
    }

    /**
     * Shared reload for pull refresh and filter changes: restarts at page 1 with isPull true so
     * addData replaces the list, and refetches the totals with the current filters.
     */
    private void onRefresh() {
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));
        isPull = true;
        pageNo = 1;
        getSumQueryData();
        getData();
    }


    /**
     * Clears the filter of the given menu type, resets its label and icon, and reloads. Type 1
     * leaves leCode alone because the department filter lives only in deptCodeList.
     */
    @Override
    public void leftClick(int type) {
        if (type == 0) {
            companyCodeList.clear();
            leCode = "";
            tv_company.setText("本方公司");
            tv_company.setTextColor(0xFF333333);
            img_company.setImageResource(R.mipmap.black_up_icon);
        } else if (type == 1) {
            deptCodeList.clear();
            tv_dept.setText("考核部门");
            tv_dept.setTextColor(0xFF333333);
            img_dept.setImageResource(R.mipmap.black_up_icon);
        }
        this.onRefresh();
    }

    @Override
    public void onFilterUpdateClick() {

    }

    /**
     * Applies the selection from the menu of the given type and then always reloads; null data
     * changes no filter but still reloads, and an empty list clears the filter as leftClick does.
     */
    @Override
    public void rightClick(List<FilterBean> data, int type) {

        if (type == 0) {
            if (null != data) {
                if (data.size() > 0) {
                    companyCodeList.clear();
                    String names = "";
                    // Names are joined with trailing commas and the last comma is cut: items A and
                    // B give "A,B," shown as "A,B", and leCode ends as B's code.
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        companyCodeList.add(f.getCode());
                        this.leCode = f.getCode();
                    }
                    if (!TextUtils.isEmpty(names)) {
                        tv_company.setText(names.substring(0, names.length() - 1));
                    }
                    tv_company.setTextColor(0xFF719BEF);
                    img_company.setImageResource(R.mipmap.blue_down_icon);
                } else {
                    companyCodeList.clear();
                    this.leCode = "";
                    tv_company.setText("本方公司");
                    tv_company.setTextColor(0xFF333333);
                    img_company.setImageResource(R.mipmap.black_down_icon);
                }
            }
        } else if (type == 1) {
            if (null != data) {
                if (data.size() > 0) {
                    deptCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        // Unlike the company branch, every selected code reaches the requests
                        // through deptCodeList.
                        deptCodeList.add(f.getCode());
                    }
                    if (!TextUtils.isEmpty(names)) {
                        tv_dept.setText(names.substring(0, names.length() - 1));
                    }
                    tv_dept.setTextColor(0xFF719BEF);
                    img_dept.setImageResource(R.mipmap.blue_down_icon);
                } else {
                    deptCodeList.clear();
                    tv_dept.setText("考核部门");
                    tv_dept.setTextColor(0xFF333333);
                    img_dept.setImageResource(R.mipmap.black_down_icon);
                }
            }
        }
        this.onRefresh();
    }

    /**
     * When a menu is dismissed its arrow switches to the down icon, blue if that menu's filter is
     * active and black otherwise.
     */
    @Override
    public void windowOutClick(int type) {
        if (type == 0) {
            //如果有筛选，显示蓝色，没有筛选显示黑色
            if (companyCodeList.size() > 0) {
                img_company.setImageResource(R.mipmap.blue_down_icon);
            } else {
                img_company.setImageResource(R.mipmap.black_down_icon);
            }
        } else if (type == 1) {
            //如果有筛选，显示蓝色，没有筛选显示黑色
            if (deptCodeList.size() > 0) {
                img_dept.setImageResource(R.mipmap.blue_down_icon);
            } else {
                img_dept.setImageResource(R.mipmap.black_down_icon);
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Toasts the message and, once a swipe has set refreshLayout, stops the matching animation as
     * failed; during the first load only the toast shows.
     */
    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, msg);
        if (refreshLayout != null) {
            if (isPull) {
                refreshLayout.finishRefresh(false);
            } else {
                // The failed page is asked for again by the next load more.
                pageNo--;
                refreshLayout.finishLoadMore(false);
            }
        }

    }


    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void addCategory(FilterFeed feed) {

    }

    /**
     * Handles one page of rows. With isPull the list scrolls to the top and is replaced, or
     * cleared when data is null or empty; otherwise rows are appended and load more is finished.
     * finishRefresh(true) runs first in either mode whenever refreshLayout is set.
     */
    @Override
    public void addData(List<ClientBean> datas) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        if (null != datas) {
            if (datas.size() > 0) {
                if (isPull) {
                    mRecyclerView.scrollToPosition(0);
                    mAdapter.clear();
                    mAdapter.addAll(datas);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addAll(datas);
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
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int totalProgress) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * 返回数据
     */
    @Override
    public void responseSucceed(Feed feed) {
        // Rounds total / pageSize up: a total of "45" gives 45 / 20 = 2 plus 1 for the remainder
        // 5, so 3 pages. The cast assumes a ClientReportFeed result, and a total that is not a
        // whole number makes Integer.parseInt throw NumberFormatException.
        Feed<ClientReportFeed> listFeed = (Feed<ClientReportFeed>) feed;
        totalPage = Integer.parseInt(listFeed.getResult().getTotal()) / pageSize + (Integer.parseInt(listFeed.getResult().getTotal()) % pageSize > 0 ? 1 : 0);
    }

    /**
     * Fills the four total fields; each non-empty string goes through BigDecimalUtil.roundByString
     * with scale 1 and then parseNumber. A missing value shows "0.0" except the days total, which
     * is left blank; null data applies these defaults to all four.
     */
    @Override
    public void addBalanceSum(ClientReportFeed.BalanceSum data) {
        if (null != data) {//balanceSum - 余额total，limitSum - 授信total，temporaryLimitSum - 临时授信total
            //,daysSum - 未开票总账期天数
            if (!TextUtils.isEmpty(data.getBalanceSum())) {
                String value = BigDecimalUtil.roundByString(data.getBalanceSum(), 1);
                tv_totaloverpayamt.setText(BigDecimalUtil.parseNumber(value));
            } else {
                tv_totaloverpayamt.setText("0.0");
            }
            // The days total is written into tv_totaluninvoicedamt.
            if (!TextUtils.isEmpty(data.getDaysSum())) {
                String value = BigDecimalUtil.roundByString(data.getDaysSum(), 1);
                tv_totaluninvoicedamt.setText(BigDecimalUtil.parseNumber(value));
            } else {
                tv_totaluninvoicedamt.setText("");
            }
            if (!TextUtils.isEmpty(data.getLimitSum())) {
                String value = BigDecimalUtil.roundByString(data.getLimitSum(), 1);
                tv_totalcreditamt.setText(BigDecimalUtil.parseNumber(value));
            } else {
                tv_totalcreditamt.setText("0.0");
            }
            if (!TextUtils.isEmpty(data.getTemporaryLimitSum())) {
                String value = BigDecimalUtil.roundByString(data.getTemporaryLimitSum(), 1);
                tv_totalcredittempamt.setText(BigDecimalUtil.parseNumber(value));
            } else {
                tv_totalcredittempamt.setText("0.0");
            }
        } else {
            tv_totaloverpayamt.setText("0.0");
            tv_totaluninvoicedamt.setText("");
            tv_totalcreditamt.setText("0.0");
            tv_totalcredittempamt.setText("0.0");
        }
    }

    @Override
    public void addFilter(FilterFeed feed) {

    }

    /**
     * Rebuilds the company options from each item's code and name and hands them to
     * companyPopMenu; a null or empty result keeps the previous options.
     */
    @Override
    public void addCompany(FilterFeed feed) {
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

    /**
     * Same as addCompany, but the option code comes from each item's value rather than its code;
     * these codes later go out as lineIdList.
     */
    @Override
    public void addDept(FilterFeed feed) {
        if (feed.getResult() != null && feed.getResult().size() > 0) {
            deptList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                fBean.setCode(item.getValue());
                fBean.setName(item.getName());
                deptList.add(fBean);
            }
            deptPopMenu.setData(deptList);
        }
    }

    @Override
    public void hideSerchIcon(boolean isHide) {

    }

    /**
     * Requests the company options, sending only the ticket read from shared preferences under key
     * "ticket", set as ssoTicket.
     */
    private void getCompany() {
        RequestFilterParam param = new RequestFilterParam();
        SharedPreferencesHelper.getInstance(ClientReportActivity.this);
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(ClientReportActivity.this);
        String account = (String) SharedPreferencesHelper.get("account", "");
        param.setSsoTicket(sso_ticket);
        getMvpPresenter().getCompany("/basicplatform.scm.baseinfo.ui/enumApp/findCompanyByCondition", JSON.toJSON(param));
    }

    /**
     * Requests the department options with a parameter object whose fields are all left unset.
     */
    private void getDept() {
        RequestFilterParam param = new RequestFilterParam();
        getMvpPresenter().getDept("/basicplatform.scm.baseinfo.ui/enumApp/findDeptByCondition", JSON.toJSON(param));
    }


    /**
     * 获取列表
     */
    private void getData() {
        // Sends the current filters and page: deptCodeList as lineIdList, leCode, and currentPage
        // = pageNo with pageSize 20. getPageBean returns a new PageBean on each call, so it must
        // be attached with setPage.
        RequestParam param = new RequestParam();
        param.setLineIdList(deptCodeList);
        param.setLeCode(leCode);
        RequestParam.PageBean pageBean = param.getPageBean();
        pageBean.setCurrentPage(pageNo);
        pageBean.setPageSize(pageSize);
        param.setPage(pageBean);
        getMvpPresenter().getList("/basicplatform.saas.report.service/appCustomerBalance/appCustomerBalanceQuery", JSON.toJSON(param));
        Log.d("postparam", JSON.toJSON(param).toString());
    }

    /**
     * 获取统计
     */
    private void getSumQueryData() {
        // Same filters as getData, but page is left unset.
        RequestParam param = new RequestParam();
        param.setLineIdList(deptCodeList);
        param.setLeCode(leCode);
        getMvpPresenter().addBalanceSum("/basicplatform.saas.report.service/appCustomerBalance/appCustomerBalanceSumQuery", JSON.toJSON(param));
        Log.d("postparam", JSON.toJSON(param).toString());
    }

    /**
     * Body for the two option requests, turned into JSON by JSON.toJSON; getCompany fills only
     * ssoTicket, which is a separate field from sso_ticket.
     */
    class RequestFilterParam {
        /**
         * focusProgramCode :
         * accountCode :
         * sso_ticket :
         * categoryCode :
         * codes :
         * ssoTicket :
         */

        private String focusProgramCode;
        private String accountCode;
        private String sso_ticket;
        private String categoryCode;
        private String codes;
        private String ssoTicket;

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

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

    }

    /**
     * Body for the list and totals requests, turned into JSON by JSON.toJSON; only getData sets
     * page.
     */
    class RequestParam {
        private String leCode;
        private List<String> lineIdList;

        private PageBean page;

        public String getLeCode() {
            return leCode;
        }

        public void setLeCode(String leCode) {
            this.leCode = leCode;
        }

        public List<String> getLineIdList() {
            return lineIdList;
        }

        public void setLineIdList(List<String> lineIdList) {
            this.lineIdList = lineIdList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns a new PageBean bound to this RequestParam, not the one stored in page.
         */
        public PageBean getPageBean() {
            return new PageBean();
        }


        /**
         * Paging block: currentPage carries pageNo, counted from 1, and pageSize carries the
         * activity's 20.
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
    }
}
