/*
 * Shows a paged report of purchase and sales rows, with four totals above the list, filtered by
 * department, area, category, employee and an approval-date range. initData sets the default range
 * from the first of the current month to today, asks the presenter for each dropdown's options,
 * then for the totals and the first page. The presenter answers through the callbacks: the add
 * methods fill the dropdowns, the totals and the rows, and responseSucceed sets totalPage, which
 * limits load more. Every filter or date change goes through the private onRefresh, which returns
 * to page 1, and isPull tells addData whether to replace or append rows.
 */
package elririx.com.reportbusiness.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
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
import com.zg.commonbusiness.bean.EmployeeBean;
import com.zg.commonbusiness.bean.EmployeeFeed;
import com.zg.commonbusiness.bean.FilterCommonBean;
import com.zg.commonbusiness.bean.FilterFeed;
import com.zg.commonbusiness.bean.FilterSecondLevelBean;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.BigDecimalUtil;
import com.elririx.zgcommonutils.DateUtil;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.bean.SelectDate;
import com.elririx.zguicomponent.dialog.ReportNoticeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.PurchaseAndSalesReportAdapter;
import elririx.com.reportbusiness.bean.FilterBean;
import elririx.com.reportbusiness.bean.PurchaseAndSalesBean;
import elririx.com.reportbusiness.bean.PurchaseAndSalesReportFeed;
import elririx.com.reportbusiness.bean.PurchaseAndSalesSumFeed;
import elririx.com.reportbusiness.popmenu.FilterDropDown;
import elririx.com.reportbusiness.popmenu.FilterSecondLevelDropDown;
import elririx.com.reportbusiness.presenter.PurchaseAndSalesReportPresenter;
import elririx.com.reportbusiness.view.IPurchaseAndSalesMvpView;
import elririx.com.reportbusiness.widget.DateScrollerDialog;
import elririx.com.reportbusiness.widget.data.Type;
import elririx.com.reportbusiness.widget.listener.OnDateSetListener;

/**
 * 功能：采销商报表
 */
@Route(path = "/report/PurchaseAndSalesReportActivity")
@CreatePresenter(PurchaseAndSalesReportPresenter.class)
public class PurchaseAndSalesReportActivity extends BaseActivity<IPurchaseAndSalesMvpView, PurchaseAndSalesReportPresenter> implements IPurchaseAndSalesMvpView,FilterDropDown.DialogTwoButtonCallBack, FilterSecondLevelDropDown.OnButtonCallBack, OnRefreshListener, OnLoadMoreListener {
    /**
     * Title bar found in initTitle; its right-hand text button opens the notice dialog.
     */
    TitleView title;
    private LinearLayout ll_dept,ll_company,ll_category,ll_employee,ll_date,ll_titile_vive;
    private ImageView img_dept,img_company,img_category,img_employee,img_date;
    private TextView tv_dept,tv_company,tv_category,tv_employee,tv_date, tv_total_sumPurchaseWeight, tv_total_sumSalesWeight, tv_total_sumPurchaseAmt, tv_total_sumSalesAmt;
    /**
     * Three single-level filter menus, created with type 0, 1 and 2; the callbacks below branch on
     * these same numbers to know which menu answered.
     */
    private FilterDropDown deptPopMenu, areaPopMenu, categoryPopMenu;
    /**
     * Two-level employee menu, created with type 100, the value the callbacks test for it.
     */
    private FilterSecondLevelDropDown filterSecondLevelDropDown;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;//布局管理器
    private PurchaseAndSalesReportAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in initView, and rows change only through the
     * adapter's clear and addAll.
     */
    private List<PurchaseAndSalesBean> mData = new ArrayList<>();//适配器的数据
    private RefreshLayout mRefreshLayout;
    private boolean isLoadMore = true;
    /**
     * 下拉刷新
     */
    private boolean isPull = true;
    /**
     * Page to request, counted from 1: raised by onLoadMore, set back to 1 by onRefresh, and
     * lowered again in showErrorMsg when a load more fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Stays 0 until responseSucceed runs, so until then onLoadMore sees 1 < 0 as false and only
     * shows the no-more-data toast.
     */
    private int totalPage = 0;
    /**
     * Layout given to the last pull or load-more callback. It stays null until the user first
     * pulls or loads more, so results of requests from initData, a filter or the date dialog end
     * no animation before that.
     */
    private RefreshLayout refreshLayout = null;
    /**
     * Codes picked in each filter, sent as they are in every list and totals request. An empty
     * list is sent when nothing is picked, and leftClick and rightClick replace the contents but
     * keep the same list object.
     */
    private List<String> deptCodeList = new ArrayList<>();
    private List<String> itIcCodeList = new ArrayList<>();
    private List<String> areaCodeList = new ArrayList<>();
    private List<String> empCodesList = new ArrayList<>();
    /**
     * Options built from the presenter's results and handed to the matching menu's setData.
     */
    private List<FilterBean> deptList = new ArrayList<>();
    private List<FilterBean> areatList = new ArrayList<>();
    private List<FilterBean> categorytList = new ArrayList<>();
    private List<FilterBean> employeeList = new ArrayList<>();
    /**
     * Approval-date bounds as yyyy-MM-dd strings, first set in initData and later replaced by the
     * date dialog.
     */
    private String approvedDateStart = "";
    private String approvedDateEnd = "";
    /**
     * Formats the dialog's millisecond values; the fixed English locale keeps the digits ASCII
     * whatever the device language is.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);

    /**
     * Formats epoch milliseconds as a yyyy-MM-dd string in the device's default time zone, for
     * example a value at noon on the 5th gives that day's date.
     */
    public String getDateToString(long time) {
        return sf.format(new Date(time));
    }

    //    开始日期
    private long mLastTime = System.currentTimeMillis();
    //    结束日期
    private long mLastFinishTime = System.currentTimeMillis();

    /**
     * Range mode last returned by the dialog, passed back to it in showDate so reopening it starts
     * in the same mode.
     */
    private int date_Type = 0;

    /**
     * Offset in milliseconds subtracted from the current time to give the earliest date the dialog
     * allows.
     */
    private static final long NINETEEN_YEARS = 599184000000L;
    /**
     * Takes the chosen start and end, keeps them as the dialog's next initial values, writes both
     * as strings into the date tab as start~end, marks the tab as active and reloads totals and
     * page 1.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long milliseconds, long finishMilliseconds,int dateType) {
            date_Type = dateType;
            mLastTime = milliseconds;

            mLastFinishTime = finishMilliseconds;
            approvedDateStart = getDateToString(mLastTime);
            approvedDateEnd = getDateToString(mLastFinishTime);
            if (!TextUtils.isEmpty(approvedDateStart) && !TextUtils.isEmpty(approvedDateEnd)) {
                tv_date.setText(approvedDateStart + "~" + approvedDateEnd);
            }

            // The blue colour and down arrow mark the date tab as holding a chosen range, matching
            // how rightClick marks the other tabs.
            tv_date.setTextColor(0xFF719bef);
            img_date.setImageResource(R.mipmap.blue_down_icon);
            /**请求数据**/
            onRefresh();
        }
    };


    /**
     * 选择日期、时间
     * @param view
     */
    public void showDate(View view) {
        // A new dialog is built on each click, with its bounds recomputed from the current time,
        // so the latest selectable day is always today.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("选择时间范围")
                .setdateType(date_Type)
                .setMinMilliseconds(System.currentTimeMillis() - NINETEEN_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)

                .setCallback(mOnDateSetListener)
                .build();
        // Shows the dialog only if it is not already attached to a fragment manager.
        if (dialog != null && !dialog.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.show(fragmentManager, "year_month_day");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate, so any view lookups started from
        // there can find these views.
        setContentView(R.layout.activity_purchaseandsales_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        // Screen title comes from the "name" extra of the starting intent; with no such extra the
        // title is null.
        String titleStr = getIntent().getStringExtra("name");
        title = findViewById(R.id.title);
        setTitle(titleStr);
        title.setTSize(18);
        title.setTitleTypefaceBold();
        title.setRightTextButton("说明");
        title.setRightTextCorlr(Color.parseColor("#719BEF"));
        title.getRightTitleView().setVisibility(View.VISIBLE);
        // The right button opens a notice dialog with a fixed description text; it uses the
        // platform fragment manager, not the support one that showDate uses.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String description = "1、统计范围：该报表采购数据只包含采购协议与采购订单（无协议）；销售数据只包含销售协议与销售订单（无协议）;br 2、统计时点：以目标单据批准日计入该报表。";
                ReportNoticeDialog dialog = ReportNoticeDialog.newInStance(description);
                dialog.show(getFragmentManager(), "ReportNoticeDialog");
            }
        });
    }

    @Override
    protected void initView() {
        tv_total_sumPurchaseWeight = findViewById(R.id.tv_total_sumPurchaseWeight);
        tv_total_sumSalesWeight = findViewById(R.id.tv_total_sumSalesWeight);
        tv_total_sumPurchaseAmt = findViewById(R.id.tv_total_sumPurchaseAmt);
        tv_total_sumSalesAmt = findViewById(R.id.tv_total_sumSalesAmt);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Row changes never change the RecyclerView's own size, which lets it skip relayout of
        // itself on adapter updates.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置 item 动画
        mAdapter = new PurchaseAndSalesReportAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);

        // Every callback here is empty, so tapping a row or its buttons does nothing on this
        // screen.
        mAdapter.setOnItemClickListener(new PurchaseAndSalesReportAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
            }

            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void lookBigImgOnClick(View v, int position, List<String> pics) {

            }
        });
        // This activity is both the refresh and the load-more listener, so pulls go to onRefresh
        // and reaching the end of the list goes to onLoadMore.
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        deptPopMenu = new FilterDropDown(this, this, 0, false);
        img_dept = findViewById(R.id.img_dept);
        tv_dept = findViewById(R.id.tv_dept);
        ll_dept = findViewById(R.id.ll_dept);
        // Opens the department menu only if it is not already open. The arrow turns blue when
        // codes are picked; resetFilter gets true when nothing is picked, and otherwise
        // setLastFilter restores the current codes so the menu shows what is applied.
        ll_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!deptPopMenu.getPopupWindow().isShowing()) {
                    if(deptCodeList.size() > 0) {
                        img_dept.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_dept.setImageResource(R.mipmap.black_up_icon);
                    }

                    deptPopMenu.showAsDropDown(ll_dept);
                    deptPopMenu.resetFilter(deptCodeList.size() <= 0);
                    if(deptCodeList.size() > 0) {
                        deptPopMenu.setLastFilter(deptCodeList);
                    }
                }
            }
        });


        // Same open-and-restore steps as the department tab, using areaCodeList and menu type 1.
        areaPopMenu = new FilterDropDown(this, this, 1, false);
        img_company = findViewById(R.id.img_company);
        tv_company = findViewById(R.id.tv_company);
        ll_company = findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!areaPopMenu.getPopupWindow().isShowing()) {
                    if(areaCodeList.size() > 0) {
                        img_company.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_company.setImageResource(R.mipmap.black_up_icon);
                    }
                    areaPopMenu.showAsDropDown(ll_company);
                    areaPopMenu.resetFilter(areaCodeList.size() <= 0);
                    if(areaCodeList.size() > 0) {
                        areaPopMenu.setLastFilter(areaCodeList);
                    }
                }
            }
        });


        // Same steps again for the category tab, using itIcCodeList and menu type 2.
        categoryPopMenu = new FilterDropDown(this, this, 2, false);
        img_category = findViewById(R.id.img_category);
        tv_category = findViewById(R.id.tv_category);
        ll_category = findViewById(R.id.ll_category);
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!categoryPopMenu.getPopupWindow().isShowing()) {
                    if(itIcCodeList.size() > 0) {
                        img_category.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_category.setImageResource(R.mipmap.black_up_icon);
                    }
                    categoryPopMenu.showAsDropDown(ll_category);
                    categoryPopMenu.resetFilter(itIcCodeList.size() <= 0);
                    if(itIcCodeList.size() > 0) {
                        categoryPopMenu.setLastFilter(itIcCodeList);
                    }
                }
            }
        });

        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        // The employee menu is anchored under the whole tab row rather than under its own tab,
        // unlike the three single-level menus.
        filterSecondLevelDropDown = new FilterSecondLevelDropDown(this, this, 100, false);
        img_employee = findViewById(R.id.img_employee);
        tv_employee = findViewById(R.id.tv_employee);
        ll_employee = findViewById(R.id.ll_employee);
        ll_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same open-and-restore steps as the other tabs, using empCodesList with the
                // two-level menu.
                if (!filterSecondLevelDropDown.getPopupWindow().isShowing()) {
                    if(empCodesList.size() > 0) {
                        img_employee.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_employee.setImageResource(R.mipmap.black_up_icon);
                    }

                    filterSecondLevelDropDown.showAsDropDown(ll_titile_vive);
                    filterSecondLevelDropDown.resetFilter(empCodesList.size() <= 0);
                    if(empCodesList.size() > 0) {
                        filterSecondLevelDropDown.setLastFilter(empCodesList);
                    }
                }
            }
        });

        img_date = findViewById(R.id.img_date);
        tv_date = findViewById(R.id.tv_date);
        ll_date = findViewById(R.id.ll_date);
        // The date tab has no menu; it opens the range dialog, whose callback does the reload.
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate(v);
            }
        });
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        // Default start is the first of the current month: on the 17th, DAY_OF_MONTH set to 1
        // gives the 1st of that month, formatted with the default locale.
        SimpleDateFormat dateFormater=new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        approvedDateStart = dateFormater.format(cal.getTime())+"";

        // The default end date is taken from the current time as a string, split into year, month
        // and day, and rebuilt on a cleared Calendar so no time of day is kept.
        String  currMinute =  DateUtil.getCurrentTimeMillis("yyyy-MM-dd HH:mm:ss");
        SelectDate selectDate = DateUtil.getSelectDate(currMinute);//将当前时间转换成SelectDate
        /**设置选择的 年、月、日**/
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int year = selectDate.getYear();
        calendar.set(Calendar.YEAR,year);
        //月份设置，月份从0开始，所以需要减1
        int month = selectDate.getMonth() - 1;
        // For example, a SelectDate month of 3 becomes Calendar.MONTH 2.
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,selectDate.getDay());
        approvedDateEnd = dateFormater.format(calendar.getTime())+"";
        // Options for the four menus are requested first, then the totals and page 1 of the list,
        // all with the default range and no codes picked.
        getEmployee();//销售人员
        getArea();//销售区域
        getDept();//部门
        getCategory();//品类
        /**合计数据**/
        getSumQueryData();
        /**列表数据**/
        getData();
    }

    /**
     * 销售人员
     */
    private void getEmployee() {
        // Body is an empty filter request serialized with fastjson; the employee endpoint gets no
        // ticket field.
        RequestFilterParam requestParam = new RequestFilterParam();
        String  ssoTicket =  (String) SharedPreferencesHelper.getInstance(this).get("ticket","");
        String api = "/information.platform.workflow.service/employee/getEmployeeGroupByFirstLevelDept";
        getMvpPresenter().getEmployee(api,JSON.toJSON(requestParam));
    }

    /**
     * 公司主体
     */
    private void getCompany() {
        // Puts the ticket into the ssoTicket field, while the department and area requests use
        // sso_ticket, so the two are sent under different keys.
        RequestFilterParam requestParam = new RequestFilterParam();
        String  ssoTicket =  (String) SharedPreferencesHelper.getInstance(this).get("ticket","");
        String account =  (String) SharedPreferencesHelper.getInstance(this).get("account","");
        requestParam.setSsoTicket(ssoTicket);
        String api = "/basicplatform.scm.baseinfo.ui/enumApp/findCompanyByCondition";
        getMvpPresenter().getCompany(api, JSON.toJSON(requestParam));
    }

    /**
     * 部门
     */
    private void getDept() {
        // Department options go out with the ticket in sso_ticket; the reply comes back through
        // addDept.
        RequestFilterParam requestParam = new RequestFilterParam();
        String  ssoTicket =  (String) SharedPreferencesHelper.getInstance(this).get("ticket","");
        String account =  (String) SharedPreferencesHelper.getInstance(this).get("account","");
        requestParam.setSso_ticket(ssoTicket);
        String api = "/basicplatform.scm.baseinfo.ui/enumApp/findDeptByCondition";
        getMvpPresenter().getDept(api, JSON.toJSON(requestParam));
    }

    /**
     * 区域
     */
    private void getArea() {
        // Area options go out with the ticket in sso_ticket; the reply comes back through addArea.
        RequestFilterParam requestParam = new RequestFilterParam();
        String  ssoTicket =  (String) SharedPreferencesHelper.getInstance(this).get("ticket","");
        String account =  (String) SharedPreferencesHelper.getInstance(this).get("account","");
        requestParam.setSso_ticket(ssoTicket);
        String api = "/basicplatform.scm.baseinfo.ui/enumApp/findAreaByCondition";
        getMvpPresenter().getArea(api, JSON.toJSON(requestParam));
    }

    /**
     * 品类
     */
    private void getCategory() {
        // Category options go out with the ticket in the ssoTicket field; the reply comes back
        // through addCategory.
        RequestFilterParam requestParam = new RequestFilterParam();
        String  ssoTicket =  (String) SharedPreferencesHelper.getInstance(this).get("ticket","");
        String account =  (String) SharedPreferencesHelper.getInstance(this).get("account","");
        requestParam.setSsoTicket(ssoTicket);
        String api = "/basicplatform.scm.baseinfo.ui/enumApp/findItemCategoryByCondition";
        getMvpPresenter().getCategory(api, JSON.toJSON(requestParam));
    }


    private void getData() {

        // Builds the list request from the current code lists, the date range and the page number
        // and size; the rows come back through addData.
        RequestParam requestParam = new RequestParam();
        requestParam.setDeptCodes(deptCodeList);
        requestParam.setAreaCodes(areaCodeList);
        requestParam.setIcCodes(itIcCodeList);
        requestParam.setEmpCodes(empCodesList);
        requestParam.setApprovedDateStart(approvedDateStart);
        requestParam.setApprovedDateEnd(approvedDateEnd);

        // getPageBean creates a new page object each time, so it must be filled and then attached
        // with setPage before serializing.
        RequestParam.PageBean pageBean = requestParam.getPageBean();
        pageBean.setCurrentPage(pageNo);
        pageBean.setPageSize(pageSize);
        requestParam.setPage(pageBean);
        String detailApi = "/basicplatform.saas.report.service/salesPerformance/querySalesPerformanceForAppByCondition";
        getMvpPresenter().getList(detailApi, JSON.toJSON(requestParam));
        // Logs the same body that was sent, serialized a second time.
        Log.d("postparam",JSON.toJSON(requestParam).toString());
    }

    private void getSumQueryData() {

        // Same filters, dates and paging as getData, sent to the totals endpoint; the result comes
        // back through addBalanceSum.
        RequestParam requestParam = new RequestParam();
        requestParam.setDeptCodes(deptCodeList);
        requestParam.setAreaCodes(areaCodeList);
        requestParam.setIcCodes(itIcCodeList);
        requestParam.setEmpCodes(empCodesList);
        requestParam.setApprovedDateStart(approvedDateStart);
        requestParam.setApprovedDateEnd(approvedDateEnd);

        RequestParam.PageBean pageBean = requestParam.getPageBean();
        pageBean.setCurrentPage(pageNo);
        pageBean.setPageSize(pageSize);
        requestParam.setPage(pageBean);
        String detailApi = "basicplatform.saas.report.service/salesPerformance/sumSalesPerformanceForAppByCondition";
        getMvpPresenter().addBalanceSum(detailApi, JSON.toJSON(requestParam));
        Log.d("postparam",JSON.toJSON(requestParam).toString());
    }

    //注意 刷新和加载需要了解 RefreshLayout 是哪种刷新，调用不同的方法
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Fetches the next page only while pages remain; with totalPage 3 and pageNo 3 it shows
        // the no-more-data toast and ends the load-more animation at once.
        this.refreshLayout = refreshLayout;
        if(pageNo < totalPage){
            // isPull false must be set before the request so addData appends the page instead of
            // replacing the list.
            isPull = false;
            pageNo ++;
            getData();

        }else{
            ToastUtil.showShort(this, "暂无更多数据");
            refreshLayout.finishLoadMore(true);

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Keeps the pulled layout so addData can end its refresh animation, then reloads.
        this.refreshLayout = refreshLayout;
        onRefresh();
    }

    /**
     * Shared reload for pulls, filter changes and date changes: back to page 1 in replace mode,
     * with totals and list both requested again.
     */
    private void onRefresh(){
        isPull = true;
        pageNo = 1;
        getSumQueryData();
        getData();
    }

    @Override
    public void leftClick(int type) {
        if(type == 0) {
            deptCodeList.clear();
            tv_dept.setText("考核部门");
            tv_dept.setTextColor(0xff333333);
            img_dept.setImageResource(R.mipmap.black_up_icon);
        }else if(type == 1) {
            areaCodeList.clear();
            tv_company.setText("销售区域");
            tv_company.setTextColor(0xff333333);
            img_company.setImageResource(R.mipmap.black_up_icon);
        }else if(type == 2) {
            itIcCodeList.clear();
            tv_category.setText("品类");
            tv_category.setTextColor(0xff333333);
            img_category.setImageResource(R.mipmap.black_up_icon);

        }else if(type == 100) {
            empCodesList.clear();
            tv_employee.setText("销售人员");
            tv_employee.setTextColor(0xff333333);
            img_employee.setImageResource(R.mipmap.black_up_icon);
        }
        onRefresh();
    }

    @Override
    public void onFilterUpdateClick() {

    }

    @Override
    public void rightClick(List<FilterBean> data, int type) {
        if (type == 0) {
            if (data != null) {
                if (data.size() > 0) {
                    deptCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        deptCodeList.add(f.getCode());
                    }

                    if (!TextUtils.isEmpty(names)) {
                        // Cuts off the comma added after the last name, so "A,B," becomes "A,B".
                        tv_dept.setText(names.substring(0, names.length() - 1));
                    }
                    tv_dept.setTextColor(0xff719bef);
                    img_dept.setImageResource(R.mipmap.blue_down_icon);
                } else {
                    deptCodeList.clear();
                    tv_dept.setText("考核部门");
                    tv_dept.setTextColor(0xff333333);
                    img_dept.setImageResource(R.mipmap.black_down_icon);
                }
            }

        } else if (type == 1) {
            if (data != null) {
                if (data.size() > 0) {
                    areaCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        areaCodeList.add(f.getCode());
                    }

                    if (!TextUtils.isEmpty(names)) {
                        tv_company.setText(names.substring(0, names.length() - 1));
                    }
                    tv_company.setTextColor(0xff719bef);
                    img_company.setImageResource(R.mipmap.blue_down_icon);
                } else {
                    areaCodeList.clear();
                    tv_company.setText("销售区域");
                    tv_company.setTextColor(0xff333333);
                    img_company.setImageResource(R.mipmap.black_down_icon);
                }
            }

        } else if (type == 2) {
            if (data != null) {
                if (data.size() > 0) {
                    itIcCodeList.clear();
                    String names = "";

                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        itIcCodeList.add(f.getCode());
                    }

                    if (!TextUtils.isEmpty(names)) {
                        tv_category.setText(names.substring(0, names.length() - 1));
                    }
                    tv_category.setTextColor(0xff719bef);
                    img_category.setImageResource(R.mipmap.blue_down_icon);
                } else {
                    itIcCodeList.clear();
                    tv_category.setText("品类");
                    tv_category.setTextColor(0xff333333);
                    img_category.setImageResource(R.mipmap.black_down_icon);
                }
            }
        }else if(type == 100) {
            if(data != null) {
                if(data.size() > 0) {
                    empCodesList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        empCodesList.add(f.getCode());
                    }

                    if (!TextUtils.isEmpty(names)) {
                        tv_employee.setText(names.substring(0, names.length() - 1));
                    }
                    tv_employee.setTextColor(0xff719bef);
                    img_employee.setImageResource(R.mipmap.blue_down_icon);
                } else{
                    empCodesList.clear();
                    tv_employee.setText("销售人员");
                    tv_employee.setTextColor(0xff333333);
                    img_employee.setImageResource(R.mipmap.black_down_icon);
                }
            }
        }
        onRefresh();
    }

    @Override
    public void windowOutClick(int type) {
        if(type == 0) {
            if(deptCodeList.size() > 0) {
                img_dept.setImageResource(R.mipmap.blue_down_icon);
            } else{
                img_dept.setImageResource(R.mipmap.black_down_icon);
            }
        }else if(type == 1) {
            if(areaCodeList.size() > 0) {
                img_company.setImageResource(R.mipmap.blue_down_icon);
            } else{
                img_company.setImageResource(R.mipmap.black_down_icon);
            }
        }else if(type == 2) {
            if(itIcCodeList.size() > 0) {
                img_category.setImageResource(R.mipmap.blue_down_icon);
            } else{
                img_category.setImageResource(R.mipmap.black_down_icon);
            }
        }else if(type == 100) {
            if(empCodesList.size() > 0) {
                img_employee.setImageResource(R.mipmap.blue_down_icon);
            } else{
                img_employee.setImageResource(R.mipmap.black_down_icon);
            }
        }

    }

    @Override
    public void hideSerchIcon(boolean show) {

    }

    @Override
    public void addFilter(FilterFeed feed) {

    }
    @Override
    public void addCompany(FilterFeed feed) {

    }

    @Override
    public void addDept(FilterFeed feed) {
        if(feed.getResult() != null && feed.getResult().size() > 0) {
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
    public void addArea(FilterFeed feed) {
        // Same value-to-code mapping as the department options, filling the area menu.
        if(feed.getResult() != null && feed.getResult().size() > 0) {
            areatList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                fBean.setCode(item.getValue());
                fBean.setName(item.getName());
                areatList.add(fBean);
            }
            areaPopMenu.setData(areatList);
        }
    }

    @Override
    public void addCategory(FilterFeed feed) {
        if(feed.getResult() != null && feed.getResult().size() > 0) {
            categorytList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                // Category options take their code from the code field, not from value as
                // departments and areas do.
                fBean.setCode(item.getCode());
                fBean.setName(item.getName());
                categorytList.add(fBean);
            }
            categoryPopMenu.setData(categorytList);
        }
    }

    @Override
    public void addEmployee(EmployeeFeed feed) {
        if(feed.getResult() != null && feed.getResult().size() > 0) {
            employeeList.clear();
            List<FilterSecondLevelBean> groups = new ArrayList<>();
            for (EmployeeBean group : feed.getResult()) {
                FilterSecondLevelBean bean = new FilterSecondLevelBean();
                bean.setCode(group.getCode());
                bean.setName(group.getName());
                if (group.getList() != null && group.getList().size() > 0) {
                    List<FilterSecondLevelBean.Item> items = new ArrayList<FilterSecondLevelBean.Item>();
                    FilterSecondLevelBean.Item eBean;
                    for (int i = 0; i < group.getList().size(); i++) {
                        eBean = new FilterSecondLevelBean.Item();
                        eBean.setCode(group.getList().get(i).getCode() == null ? "" : group.getList().get(i).getCode());
                        eBean.setName(group.getList().get(i).getName() == null ? "" : group.getList().get(i).getName());
                        items.add(eBean);
                    }
                    bean.setItems(items);
                }
                groups.add(bean);
            }
            filterSecondLevelDropDown.setData(groups, true);
        }
    }

    @Override
    public void addBalanceSum(PurchaseAndSalesSumFeed data) {
        if(data != null) {

            if(!TextUtils.isEmpty(data.getSumPurchaseWeight())) {
                tv_total_sumPurchaseWeight.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString(data.getSumPurchaseWeight(), 1)))));
            } else{
                tv_total_sumPurchaseWeight.setText("-");
            }

            if(!TextUtils.isEmpty(data.getSumSalesWeight())) {
                tv_total_sumSalesWeight.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString(data.getSumSalesWeight(), 1)))));
            } else{
                tv_total_sumSalesWeight.setText("-");
            }

            if(!TextUtils.isEmpty(data.getSumPurchaseAmt())) {
                tv_total_sumPurchaseAmt.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString(data.getSumPurchaseAmt(), 1)))));
            } else{
                tv_total_sumPurchaseAmt.setText("-");
            }

            if(!TextUtils.isEmpty(data.getSumSalesAmt())) {
                tv_total_sumSalesAmt.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(BigDecimalUtil.roundByString(data.getSumSalesAmt(), 1)))));
            } else{
                tv_total_sumSalesAmt.setText("-");
            }

        } else{
            tv_total_sumPurchaseWeight.setText("-");
            tv_total_sumSalesWeight.setText("-");
            tv_total_sumPurchaseAmt.setText("-");
            tv_total_sumSalesAmt.setText("-");
        }
    }

    @Override
    public void addData(List<PurchaseAndSalesBean> list) {
        // The refresh animation is ended whatever the result, including after a load more, once a
        // layout has been stored.
        if(refreshLayout != null){
            refreshLayout.finishRefresh(true);
        }
        if(list != null) {
            if (list.size() > 0) {
                // In refresh mode the list scrolls to the top and its rows are replaced. In
                // load-more mode the rows are appended and the load-more animation is ended.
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
                // An empty or null page clears the list after a refresh but keeps the rows already
                // shown after a load more.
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
    public void showLoading(String msg, int delayTime) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsgTitle, String errorMsgContent) {
        // Only the error title is shown to the user; the content text is not.
        ToastUtil.showShort(this, errorMsgTitle);
        if(refreshLayout != null){
            // Ends whichever animation the current request started, marked as failed. A failed
            // page is asked for again by the next load more.
            if(isPull){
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
    public void succeed(BaseFeed data) {

    }

    @Override
    public void responseSucceed(Feed data) {
        Feed<PurchaseAndSalesReportFeed> feed = data;
        // Page count comes from the reported total at pageSize rows per page, rounding up. A total
        // of "45" gives 2 + 1 = 3 pages and "40" gives 2. The total must be a decimal integer
        // string, or parseInt throws.
        totalPage = (Integer.parseInt(feed.getResult().getTotal()) / pageSize) + (Integer.parseInt(feed.getResult().getTotal()) % pageSize > 0 ? 1 : 0);
    }

    /**
     * Body for the option-list requests, serialized by fastjson through its getters; the methods
     * in this activity set only one of the two ticket fields.
     */
    class RequestFilterParam {
        private String codes;
        private String accountCode;
        private String ssoTicket;
        /**
         * Sent under a different key from ssoTicket, and each option request fills just one of the
         * two.
         */
        private String sso_ticket;
        private String categoryCode;
        private String focusProgramCode;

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
     * Body shared by the list and totals requests; the code lists are stored by reference, so it
     * sends whatever they hold when it is serialized.
     */
    class RequestParam {
        private List<String> deptCodes;
        private List<String> areaCodes;
        private List<String> empCodes;
        private List<String> icCodes;
        private String approvedDateStart;
        private String approvedDateEnd;

        /**
         * Paging block sent with the request; it stays null until setPage is called.
         */
        private PageBean page;

        public List<String> getDeptCodes() {
            return deptCodes;
        }

        public void setDeptCodes(List<String> deptCodes) {
            this.deptCodes = deptCodes;
        }

        public List<String> getEmpCodes() {
            return empCodes;
        }

        public void setEmpCodes(List<String> empCodes) {
            this.empCodes = empCodes;
        }


        public List<String> getIcCodes() {
            return icCodes;
        }

        public void setIcCodes(List<String> icCodes) {
            this.icCodes = icCodes;
        }
        public List<String> getAreaCodes() {
            return areaCodes;
        }

        public void setAreaCodes(List<String> areaCodes) {
            this.areaCodes = areaCodes;
        }

        public String getApprovedDateStart() {
            return approvedDateStart;
        }

        public void setApprovedDateStart(String approvedDateStart) {
            this.approvedDateStart = approvedDateStart;
        }

        public String getApprovedDateEnd() {
            return approvedDateEnd;
        }

        public void setApprovedDateEnd(String approvedDateEnd) {
            this.approvedDateEnd = approvedDateEnd;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns a new, empty PageBean rather than the stored page, so values set on it take
         * effect only after setPage.
         */
        public PageBean getPageBean(){
            return new PageBean();
        }

        /**
         * Page number, counted from 1 as pageNo is, and rows per page for one request.
         */
        public class PageBean{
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
