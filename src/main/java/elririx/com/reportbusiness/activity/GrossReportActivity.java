/*
 * Shows a gross-profit summary report: a header of six amount totals and six quantity totals, plus
 * a list of rows that can be toggled by tapping. setData first sends three option requests
 * (company, department, category) and one report request through the presenter. The presenter
 * answers through addCompany/addDept/addCategory, which fill the three FilterDropDown popups, and
 * through addData/responseSucceed, which fill the list and the header. The three popups share one
 * set of callbacks and are told apart by a type of 0, 1 or 2. Each applied or cleared filter
 * updates the code lists and calls onRefresh, and getData reads those lists to build the next
 * report request.
 */
package elririx.com.reportbusiness.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import elririx.com.reportbusiness.adapter.GrossReportAdapter;
import elririx.com.reportbusiness.bean.FilterBean;
import elririx.com.reportbusiness.bean.GrossBean;
import elririx.com.reportbusiness.bean.GrossReportFeed;
import elririx.com.reportbusiness.popmenu.FilterDropDown;
import elririx.com.reportbusiness.presenter.GrossReportPresenter;
import elririx.com.reportbusiness.view.IGrossReportMvpView;

@CreatePresenter(GrossReportPresenter.class)
@Route(path = "/report/GrossReportActivity")
public class GrossReportActivity extends BaseActivity<IGrossReportMvpView, GrossReportPresenter>
        implements IGrossReportMvpView, FilterDropDown.DialogTwoButtonCallBack,
        OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private GrossReportAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Passed to the adapter at construction. onItemClick looks rows up here by adapter position,
     * so it relies on this being the same list the adapter shows.
     */
    private List<GrossBean> mData = new ArrayList<>();
    private RefreshLayout mRefreshLayout;
    private FilterDropDown companyPopMenu;
    private TextView tv_date, tv_total, tv_total_sum,
            tv_unassigned_v, tv_unassigned_v_sum, tv_intransit_v, tv_intransit_v_sum, tv_advancesale_v, tv_advancesale_v_sum,
            tv_company, tv_dept, tv_category;
    public TextView tv_conf_v_sum, tv_conf_v;
    public TextView tv_noconf_v_sum, tv_noconf_v;
    private ImageView img_company, img_dept, img_category;
    private LinearLayout ll_company, ll_dept, ll_category;

    /**
     * isPull decides in addData and showErrorMsg whether a response replaces the list and ends a
     * refresh, or appends to it and ends a load-more.
     */
    private boolean isLoadMore = true, isPull = true;
    /**
     * Stays null until the user pulls to refresh. The first load from setData therefore runs
     * without it, which is why every use of it is null-checked.
     */
    private RefreshLayout refreshLayout = null;

    /*
     * 筛选参数
     * */
    private String leCode = "";
    /**
     * Selected department codes and category codes; getData passes these lists into the request as
     * they are.
     */
    private List<String> deptCodeList = new ArrayList<>();
    private List<String> itIcCodeList = new ArrayList<>();
    /**
     * Selected company codes. These drive the icon colour and restore the popup's ticks, while the
     * request itself carries leCode.
     */
    private List<String> companyCodeList = new ArrayList<>();

    /**
     * Option lists fed to the three popups; each is refilled only when its request returns at
     * least one entry.
     */
    private List<FilterBean> deptList = new ArrayList<>();
    private List<FilterBean> companytList = new ArrayList<>();
    private List<FilterBean> categorytList = new ArrayList<>();

    private FilterDropDown deptPopMenu, categoryPopMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gross_report);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {
        setTitle("部门毛利表");
    }

    @Override
    protected void initView() {

        tv_date = findViewById(R.id.tv_date);
        tv_total = findViewById(R.id.tv_total);
        tv_conf_v = findViewById(R.id.tv_conf_v);
        tv_noconf_v = findViewById(R.id.tv_noconf_v);
        tv_unassigned_v = findViewById(R.id.tv_unassigned_v);
        tv_intransit_v = findViewById(R.id.tv_intransit_v);
        tv_advancesale_v = findViewById(R.id.tv_advancesale_v);

        tv_total_sum = findViewById(R.id.tv_total_sum);
        tv_conf_v_sum = findViewById(R.id.tv_conf_v_sum);
        tv_noconf_v_sum = findViewById(R.id.tv_noconf_v_sum);
        tv_unassigned_v_sum = findViewById(R.id.tv_unassigned_v_sum);
        tv_intransit_v_sum = findViewById(R.id.tv_intransit_v_sum);
        tv_advancesale_v_sum = findViewById(R.id.tv_advancesale_v_sum);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new GrossReportAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GrossReportAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int position, List<String> imageUrls) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Flips the row's selected flag, then redraws the whole list so the adapter
                // renders the new state.
                GrossBean bean = mData.get(position);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                } else {
                    bean.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

         /*
         * 分页支持
         * */
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more stays registered, but it is switched off just below, so only pull-to-refresh
        // reaches this activity.
        mRefreshLayout.setOnLoadMoreListener(this);
        /*
         * 关闭上拉加载
         * */
        mRefreshLayout.setEnableLoadMore(false);

        // The third argument is the type this popup reports back in leftClick, rightClick and
        // windowOutClick: 0 for company, 1 for department, 2 for category.
        companyPopMenu = new FilterDropDown(this, this, 0, true);
        img_company = findViewById(R.id.img_company);
        tv_company = findViewById(R.id.tv_company);
        ll_company = findViewById(R.id.ll_company);
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                companyPopMenu.getPopupWindow().isShowing();
                // Acts only while the popup is closed, so a second tap does not reopen it or reset
                // it.
                if (!companyPopMenu.getPopupWindow().isShowing()) {
                    if (companyCodeList.size() > 0) {
                        img_company.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_company.setImageResource(R.mipmap.black_up_icon);
                    }
                    // Show, then reset, then restore: with no active filter the popup is reset to
                    // its empty state; otherwise the earlier codes are handed back so their
                    // entries show as chosen again.
                    companyPopMenu.showAsDropDown(ll_company);
                    companyPopMenu.resetFilter(companyCodeList.size() <= 0 ? true : false);
                    if (companyCodeList.size() > 0) {
                        companyPopMenu.setLastFilter(companyCodeList);
                    }
                }

            }
        });
        // Same pattern as the company popup, keyed on deptCodeList and reporting type 1.
        deptPopMenu = new FilterDropDown(this, this, 1, false);
        img_dept = findViewById(R.id.img_dept);
        tv_dept = findViewById(R.id.tv_dept);
        ll_dept = findViewById(R.id.ll_dept);
        ll_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!deptPopMenu.getPopupWindow().isShowing()) {
                    if (deptCodeList.size() > 0) {
                        img_dept.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_dept.setImageResource(R.mipmap.black_up_icon);
                    }
                    deptPopMenu.showAsDropDown(ll_dept);
                    deptPopMenu.resetFilter(deptCodeList.size() <= 0 ? true : false);
                    if (deptCodeList.size() > 0) {
                        deptPopMenu.setLastFilter(deptCodeList);
                    }
                }
            }
        });
        // Same pattern again, keyed on itIcCodeList and reporting type 2.
        categoryPopMenu = new FilterDropDown(this, this, 2, false);
        img_category = findViewById(R.id.img_category);
        tv_category = findViewById(R.id.tv_category);
        ll_category = findViewById(R.id.ll_category);
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!categoryPopMenu.getPopupWindow().isShowing()) {
                    if (itIcCodeList.size() > 0) {
                        img_category.setImageResource(R.mipmap.blue_up_icon);
                    } else {
                        img_category.setImageResource(R.mipmap.black_up_icon);
                    }
                    categoryPopMenu.showAsDropDown(ll_category);
                    categoryPopMenu.resetFilter(itIcCodeList.size() <= 0 ? true : false);
                    if (itIcCodeList.size() > 0) {
                        categoryPopMenu.setLastFilter(itIcCodeList);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // All four requests go out together, and nothing orders the replies. The report request
        // uses whatever filters exist at this point, which are empty on first start.
        getCompany();
        getDept();
        getCategory();
        getData();
    }

    @Override
    public void leftClick(int type) {
        // Clear callback from a popup. It empties that type's codes, puts back the default label,
        // text colour and icon, and reloads the report. Only the company branch also blanks
        // leCode, because only company has a scalar code in the request.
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
        } else if (type == 2) {
            itIcCodeList.clear();
            tv_category.setText("品类");
            tv_category.setTextColor(0xff333333);
            img_category.setImageResource(R.mipmap.black_up_icon);
        }
        // Reload with the updated filters; this goes through getData without storing a
        // RefreshLayout.
        onRefresh();

    }

    @Override
    public void onFilterUpdateClick() {

    }

    @Override
    public void rightClick(List<FilterBean> data, int type) {
        // Apply callback. A non-empty selection replaces that type's codes and shows the joined
        // names in the highlight colour. An empty selection behaves like a clear. A null selection
        // changes nothing but still reloads.
        if (type == 0) {
            if (data != null) {
                if (data.size() > 0) {
                    companyCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        // Names are joined with a trailing comma that is cut below. For example,
                        // names A and B give "A,B," and the label shows "A,B". Because data is
                        // non-empty here, names always ends in a comma, so the substring length is
                        // never negative.
                        names += f.getName() + ",";
                        companyCodeList.add(f.getCode());
                        leCode = f.getCode();
                    }
                    if (!TextUtils.isEmpty(names)) {
                        tv_company.setText(names.substring(0, names.length() - 1));
                    }

                    tv_company.setTextColor(0xff719bef);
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
                    // For example, choosing two departments with codes D1 and D2 leaves
                    // deptCodeList as [D1, D2], and both codes go into the next request.
                    deptCodeList.clear();
                    String names = "";
                    for (FilterBean f : data) {
                        names += f.getName() + ",";
                        deptCodeList.add(f.getCode());
                    }
                    if (!TextUtils.isEmpty(names)) {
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
        }

        // Runs for all three types and also for null data, so every apply reloads the report.
        onRefresh();

    }

    @Override
    public void windowOutClick(int type) {
        // Called when a popup is dismissed by tapping outside it. It only turns the arrow back
        // down, blue if that type still has a filter and black if not; the codes are left
        // unchanged.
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
        } else if (type == 2) {
            if (itIcCodeList.size() > 0) {
                img_category.setImageResource(R.mipmap.blue_down_icon);
            } else {
                img_category.setImageResource(R.mipmap.black_down_icon);
            }
        }
    }

    @Override
    public void hideSerchIcon(boolean isHide) {

    }

    @Override
    public void addFilter(FilterFeed feed) {


    }

    @Override
    public void addCompany(FilterFeed feed) {
        // A null or empty result leaves the earlier options and the popup untouched.
        if (feed.getResult() != null && feed.getResult().size() > 0) {
            companytList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                fBean.setCode(item.getCode());
                fBean.setName(item.getName());
                companytList.add(fBean);
            }
            // Company options take their code from getCode.
            companyPopMenu.setData(companytList);
        }
    }

    @Override
    public void addDept(FilterFeed feed) {
        if (feed.getResult() != null && feed.getResult().size() > 0) {
            deptList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                // Department options take their code from getValue rather than getCode, so the
                // department codes sent in the report request are these values.
                fBean.setCode(item.getValue());
                fBean.setName(item.getName());
                deptList.add(fBean);
            }
            deptPopMenu.setData(deptList);
        }
    }

    @Override
    public void addCategory(FilterFeed feed) {
        if (feed.getResult() != null && feed.getResult().size() > 0) {
            categorytList.clear();
            for (FilterCommonBean item : feed.getResult()) {
                FilterBean fBean = new FilterBean();
                fBean.setCode(item.getCode());
                fBean.setName(item.getName());
                categorytList.add(fBean);
            }
            // Category options take their code from getCode, like companies.
            categoryPopMenu.setData(categorytList);
        }
    }

    @Override
    public void addData(List<GrossBean> list) {
        if (refreshLayout != null) {
            // The refresh animation is ended as a success before the list is examined, whatever
            // the list holds.
            refreshLayout.finishRefresh(true);
        }
        if (list != null) {
            if (list.size() > 0) {
                // A pull replaces the list: scroll to the top, clear it and add the new rows. A
                // load-more appends the rows and ends the load-more animation instead.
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
                // An empty list on a pull clears the old rows, so a filter with no matches shows
                // an empty list rather than stale data.
                if (isPull) {
                    mAdapter.clear();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }
        } else {
            // A null list is treated the same as an empty one.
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
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int themeId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMessage, String code) {
        // Shows the message, then ends whichever animation matches the current mode with a failure
        // result. Nothing is ended on the first load, because refreshLayout is still null.
        ToastUtil.showShort(this, errorMessage);
        if (refreshLayout != null) {

            if (isPull) {
                refreshLayout.finishRefresh(false);
            } else {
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
    public void succeed(BaseFeed bean) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // Casts the feed's result to GrossReportFeed. Each of the twelve header values follows one
        // rule: a non-empty string is parsed with Double.parseDouble, passed through
        // BigDecimalUtil.toWan2 and then formatted by parseNumber, while an empty or null string
        // shows "-". A string that is not numeric would make parseDouble throw
        // NumberFormatException.
        GrossReportFeed bean = (GrossReportFeed) feed.getResult();
        if (!TextUtils.isEmpty(bean.getTotalSum())) {
            tv_total.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getTotalSum()))));

        } else {
            tv_total.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getConfSum())) {
            tv_conf_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getConfSum()))));

        } else {
            tv_conf_v.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getNoConfSum())) {
            tv_noconf_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getNoConfSum()))));

        } else {
            tv_noconf_v.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getUnassignedSum())) {
            tv_unassigned_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getUnassignedSum()))));

        } else {
            tv_unassigned_v.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getIntransitSum())) {
            tv_intransit_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getIntransitSum()))));

        } else {
            tv_intransit_v.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getAdvanceSaleSum())) {
            tv_advancesale_v.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getAdvanceSaleSum()))));

        } else {
            tv_advancesale_v.setText("-");
        }

        // The second group fills the quantity row, using the same rule as the amounts above.
        if (!TextUtils.isEmpty(bean.getTotalSumQty())) {
            tv_total_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getTotalSumQty()))));
        } else {
            tv_total_sum.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getConfSumQty())) {
            tv_conf_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getConfSumQty()))));
        } else {
            tv_conf_v_sum.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getNoConfSumQty())) {
            tv_noconf_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getNoConfSumQty()))));
        } else {
            tv_noconf_v_sum.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getUnassignedSumQty())) {
            tv_unassigned_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getUnassignedSumQty()))));
        } else {
            tv_unassigned_v_sum.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getIntransitSumQty())) {
            tv_intransit_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getIntransitSumQty()))));
        } else {
            tv_intransit_v_sum.setText("-");
        }
        if (!TextUtils.isEmpty(bean.getAdvanceSaleSumQty())) {
            tv_advancesale_v_sum.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.toWan2(Double.parseDouble(bean.getAdvanceSaleSumQty()))));
        } else {
            tv_advancesale_v_sum.setText("-");
        }

        // The year from the response is shown with a year suffix appended. Without it, the text
        // comes from DateUtil.getCurrentTimeMillis2.
        if (!TextUtils.isEmpty(bean.getYear())) {
            tv_date.setText(bean.getYear() + "年");
        } else {
            tv_date.setText(DateUtil.getCurrentTimeMillis2());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only records the layout so that addData and showErrorMsg can end its animation; no
        // further page is requested here.
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Keeps the pulling layout so that the reply can end its animation, then reloads with the
        // current filters.
        this.refreshLayout = refreshLayout;
        onRefresh();

    }

    /**
     * Shared reload path for pull-to-refresh and for the filter callbacks.
     */
    private void onRefresh() {
        getData();
    }


    /*
     * 获取本公司
     * */
    private void getCompany() {
        // Builds the option request body. Only the ticket read from shared preferences is set,
        // with an empty default. The account value is read but not put into the request.
        RequestFilterParam param = new RequestFilterParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).
                get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).
                get("account", "");
        param.setSsoTicket(sso_ticket);
        getMvpPresenter().
                getCompany("/basicplatform.scm.baseinfo.ui/enumApp/findCompanyByCondition", JSON.toJSON(param));
    }

    /*
     *
     * 获取考核部门
     * */
    private void getDept() {
        RequestFilterParam param = new RequestFilterParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).
                get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).
                get("account", "");
        // This request carries the ticket through setSso_ticket, so it is sent under the
        // sso_ticket property; the company and category requests use ssoTicket.
        param.setSso_ticket(sso_ticket);
        getMvpPresenter().
                getDept("/basicplatform.scm.baseinfo.ui/enumApp/findDeptByCondition", JSON.toJSON(param));
    }

    /*
     *  获取品类
     * */
    private void getCategory() {
        RequestFilterParam param = new RequestFilterParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).
                get("ticket", "");
        String account = (String) SharedPreferencesHelper.getInstance(this).
                get("account", "");
        param.setSsoTicket(sso_ticket);
        getMvpPresenter().
                getCategory("/basicplatform.scm.baseinfo.ui/enumApp/findItemCategoryByCondition", JSON.toJSON(param));
    }

    /*
     * 获取列表数据
     * */
    private void getData() {
        // Builds the report request from the current filter state. The department and category
        // lists are the activity's own lists, so later changes to them would show in any
        // serialization done after this point.
        RequestParam param = new RequestParam();
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(this).
                get("ticket", "");
        param.setSsoTicket(sso_ticket);
        param.setDeptCodeList(deptCodeList);
        param.setItIcCodeList(itIcCodeList);
        param.setLeCode(leCode);
        getMvpPresenter().
                getList("/basicplatform.saas.report.service/appProfit/appProfitSumByDept", JSON.toJSON(param));
    }


    /**
     * Request body for the report call; fastjson serializes it through these getters.
     */
    class RequestParam {

        private String ssoTicket;

        private String leCode;

        private List<String> deptCodeList;

        private List<String> itIcCodeList;


        public String getSsoTicket() {
            return ssoTicket;
        }

        public void setSsoTicket(String ssoTicket) {
            this.ssoTicket = ssoTicket;
        }

        public String getLeCode() {
            return leCode;
        }

        public void setLeCode(String leCode) {
            this.leCode = leCode;
        }

        public List<String> getDeptCodeList() {
            return deptCodeList;
        }

        public void setDeptCodeList(List<String> deptCodeList) {
            this.deptCodeList = deptCodeList;
        }

        public List<String> getItIcCodeList() {
            return itIcCodeList;
        }


        public void setItIcCodeList(List<String> itIcCodeList) {
            this.itIcCodeList = itIcCodeList;
        }

    }

    /**
     * Request body shared by the three option calls. It has getters for both ticket spellings, so
     * whichever setter is called decides which property carries the ticket. The remaining fields
     * are not set by this activity.
     */
    class RequestFilterParam {

        private String sso_ticket;

        private String ssoTicket;

        private String categoryCode;

        private String codes;

        private String accountCode;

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

}
