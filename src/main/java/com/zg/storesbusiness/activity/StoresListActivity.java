/*
 * Shows a paged, sortable and filterable inventory list, and opens a detail screen when a row is
 * tapped. The sort headers, the search box, pull-to-refresh and the filter popup each reset to
 * page 1 and call getData. getData builds a RequestParam from the shared sort, keyword and
 * code-list fields plus values read from shared preferences, and hands it to the presenter as
 * JSON. Results come back through responseSucceed, which uses netType to tell a list reply from a
 * filter reply and derives totalPage, and through addData, which replaces or appends rows
 * depending on isPull. initData asks for the filter options, and addFilterData turns them into the
 * popup's three lists.
 */
package com.zg.storesbusiness.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.zg.commonbusiness.bean.FilterDataBean;
import com.zg.storesbusiness.R;
import com.zg.storesbusiness.adapter.StoresAdapter;
import com.zg.storesbusiness.bean.FilterBean;
import com.zg.storesbusiness.bean.StoresBean;
import com.zg.storesbusiness.bean.StoresFeed;
import com.zg.storesbusiness.popmenu.MultitermFilterPopMenu;
import com.zg.storesbusiness.presenter.StoresPresenter;
import com.zg.storesbusiness.view.IStoresMvpView;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

/**
 * 库存查询页面
 */
@CreatePresenter(StoresPresenter.class)
@Route(path = "/stores/StoresListActivit")
public class StoresListActivity extends BaseActivity<IStoresMvpView, StoresPresenter> implements IStoresMvpView, MultitermFilterPopMenu.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener {

    private TitleView title;///titile
    private LinearLayout ll_filter;//筛选布局按钮

    private TextView tv_stores;//仓库文字
    private TextView tv_quantity;//可用库存文字
    private ImageView img_stores;//仓库图标
    private ImageView img_quantity;//可用库存图标
    private View line_stores;//仓库下划线
    private View line_quantity;//可用库存下划线
    private LinearLayout ll_stores;//仓库布局
    private LinearLayout ll_quantity;//数量布局
    private EditText edt_seach;//搜索文本框
    private ImageView iv_search_icon;//搜索图标
    private LoadingLayout vLoading;//加载布局
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private StoresAdapter mAdapter;
    private List<StoresBean> mData = new ArrayList<>();
    private RefreshLayout mRefreshLayout;
    private MultitermFilterPopMenu popMenu;       //筛选PopupWindow

    private boolean isLoadMore = true;//还有更多数据
    private boolean isPull = true;//是否是刷新，true为刷新，false加载更多
    private int pageNo = 1;//当前页数
    private int pageSize = 20;//页码大小
    /**
     * Filled only by responseSucceed; onLoadMore compares pageNo against it to decide whether
     * another page exists.
     */
    private int totalPage = 0;//总页数
    /**
     * The layout passed to the last onRefresh or onLoadMore callback; it stays null until one of
     * those callbacks fires.
     */
    private RefreshLayout refreshLayout = null;
    //请求参数
    private String keyword = "";//模糊查询字段
    private String whCode = "GJY";//仓库
    private String siteCode = "SHJC";//地点
    private String productLineCode = "10";//产品线
    private String accountCode = "zg";
    private String sort = "asc";//默认升序排列
    private String sortName = "whCode";//默认按仓库排序

    /**
     * Each flag records whether its header's next tap should switch to desc. Each header's tap
     * clears the other header's flag.
     */
    private boolean qtIsSelcted = false;//数量是否选中
    private boolean storesIsSelcted = false;//仓库是否选中
    /**
     * Written by getData and getFilterData and read only in responseSucceed.
     */
    private int netType = 0;//0,加载正常的数据请求 ,1获取筛选条件

    /**
     * Option lists shown in the filter popup, filled by addFilterData.
     */
    private List<FilterBean> storesData = new ArrayList<>();
    private List<FilterBean> siteData = new ArrayList<>();
    private List<FilterBean> productLineData = new ArrayList<>();

    /**
     * Codes of the selected filters, sent with every list request; rightClick refills them and
     * leftClick empties them.
     */
    List<String> whCodeList = new ArrayList<>();
    List<String> siteCodeList = new ArrayList<>();
    List<String> pCodeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before super.onCreate, and the findViewById calls in initView need
        // this layout to be in place whenever they run.
        setContentView(R.layout.activity_stores);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("库存查询");
    }

    @Override
    protected void initView() {

        // The popup gets this activity twice: as context, and as the DialogTwoButtonCallBack that
        // receives leftClick, rightClick and the other button events below.
        popMenu = new MultitermFilterPopMenu(this, this);
        ll_filter = findViewById(R.id.ll_filter);//筛选
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Shows the popup only when it is not already showing, so a second tap while it is
                // open does nothing here.
                if (!popMenu.getPopupWindow().isShowing()) {
                    popMenu.showAsDropDown(ll_filter);
                }
            }
        });

        tv_stores = findViewById(R.id.tv_stores);
        tv_quantity = findViewById(R.id.tv_quantity);
        img_stores = findViewById(R.id.img_stores);
        img_quantity = findViewById(R.id.img_quantity);
        line_stores = findViewById(R.id.line_stores);
        line_quantity = findViewById(R.id.line_quantity);
        ll_stores = findViewById(R.id.ll_stores);
        ll_stores.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the warehouse header makes it the sort column and clears the quantity
                // flag, so switching over from quantity always starts this column at ascending.
                sortName = "whCode";
                qtIsSelcted = false;
                // storesIsSelcted flips on every tap: not selected gives asc and sets the flag,
                // selected gives desc and clears it. From the initial state, successive taps go
                // asc, desc, asc.
                if (storesIsSelcted) {
                    storesIsSelcted = false;
                    sort = "desc";
                    img_stores.setImageResource(R.mipmap.sort_selected_desc_icon);
                } else {
                    storesIsSelcted = true;
                    sort = "asc";
                    img_stores.setImageResource(R.mipmap.sort_selected_asc_icon);
                }
                // Highlights the warehouse header in black and resets the quantity header to grey,
                // with the neutral icon and a hidden underline.
                tv_stores.setTextColor(0xFF000000);
                line_stores.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(line_stores, View.VISIBLE);

                tv_quantity.setTextColor(0xFF999999);
                img_quantity.setImageResource(R.mipmap.sort_normal_icon);
                line_quantity.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(line_quantity, View.GONE);
                // A new sort starts over at page 1 as a refresh, so addData replaces the rows
                // instead of appending them.
                isPull = true;
                pageNo = 1;
                getData(sort, sortName);
            }
        });

        ll_quantity = findViewById(R.id.ll_quantity);
        ll_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Mirrors the warehouse header: sorts by available quantity, clears the warehouse
                // flag and toggles between asc and desc on repeated taps.
                sortName = "availableBQty";//按可用库存排序
                storesIsSelcted = false;
                if (qtIsSelcted) {
                    qtIsSelcted = false;
                    sort = "desc";
                    img_quantity.setImageResource(R.mipmap.sort_selected_desc_icon);
                } else {
                    qtIsSelcted = true;
                    sort = "asc";
                    img_quantity.setImageResource(R.mipmap.sort_selected_asc_icon);
                }
                tv_stores.setTextColor(0xFF999999);
                img_stores.setImageResource(R.mipmap.sort_normal_icon);
                line_stores.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(line_stores, View.GONE);

                tv_quantity.setTextColor(0xFF000000);
                line_quantity.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(line_quantity, View.VISIBLE);
                isPull = true;
                pageNo = 1;
                getData(sort, sortName);
            }
        });

        edt_seach = findViewById(R.id.edt_seach);
        iv_search_icon = findViewById(R.id.iv_search_icon);
        edt_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the system
                // handles them.
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(v);
                    // The keyword is captured only when search is pressed; typing alone changes
                    // the icon but not the query.
                    keyword = edt_seach.getText().toString();
                    // Calls the private onRefresh, which does not set refreshLayout. A failure
                    // here therefore finishes an animation only if a pull or load-more happened
                    // earlier.
                    onRefresh();
                    ret = true;
                }
                return ret;
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the highlighted search icon while the box has any text, and the plain one
                // when it is empty.
                if (editable.length() > 0) {
                    iv_search_icon.setImageResource(R.mipmap.search_icon_selected);
                } else {
                    iv_search_icon.setImageResource(R.mipmap.search_icon);
                }
            }
        };

        edt_seach.addTextChangedListener(watcher);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 设置item动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is built over mData, and rows are changed through the adapter's clear and
        // addAll calls in addData.
        mAdapter = new StoresAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        // 设置item监听
        mAdapter.setOnItemClickListener(new StoresAdapter.onItemClickListener() {

            @Override
            public void onLeftItemClick(View view, int poistion) {

            }

            @Override
            public void onRightItemClick(View view, int poistion) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int pos, List<String> list) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped row from mData by adapter position and passes its warehouse,
                // site and product line codes as string extras to the detail route.
                StoresBean bean = mData.get(position);
                ElririxRoute elririxRoute = new ElririxRoute(null);
                HashMap<String, String> params = new HashMap<>();
                params.put("whCode", bean.getWhCode());
                params.put("siteCode", bean.getSiteCode());
                params.put("productLineCode", bean.getProductLineCode());
                elririxRoute.startActivity(StoresListActivity.this, "/stores/StoresDetalListActivity", params);
            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        mRefreshLayout.setOnLoadMoreListener(this);//加载更多监听

        vLoading = findViewById(R.id.loading);
        // Retry only switches back to the content view; it sends no request.
        vLoading.setRetryListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                vLoading.showContent();
            }
        });
        vLoading.showContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Requests the filter options; the reply goes to addFilterData, which fills the popup.
        getFilterData();
    }

    @Override
    protected void setData() {
        // Loads page 1 with the default sort, warehouse ascending.
        getData(sort, sortName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Every error is toasted, whichever request failed.
        ToastUtil.showShort(this, msg);
        // Before any pull or load-more this is null and only the toast shows. After that, isPull
        // picks which animation is finished as failed; a failed load-more gives back its page.
        if (refreshLayout != null) {
            if (isPull)
                refreshLayout.finishRefresh(false);
            else {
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
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // netType holds the kind of request sent last: getData sets 0 and getFilterData sets 1.
        // Only list replies update totalPage here.
        if (netType == 0) {
            Feed<StoresFeed> listFeed = feed;
            // Ceiling of total over pageSize: a total of "45" with pageSize 20 gives 2, plus 1 for
            // the remainder of 5, so 3 pages; "40" gives exactly 2. A non-numeric total makes
            // parseInt throw NumberFormatException.
            totalPage = (Integer.parseInt(listFeed.getResult().getTotal()) / pageSize) + ((Integer.parseInt(listFeed.getResult().getTotal()) % pageSize) > 0 ? 1 : 0);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Keeps the layout that fired, so addData and showErrorMsg can finish its animation later.
        this.refreshLayout = refreshlayout;
        isPull = false;
        // totalPage stays 0 until a list response arrives, so a load-more before that only shows
        // the no-more toast. pageNo is raised only here, a failed load-more lowers it again, and
        // every refresh path puts it back to 1.
        if (pageNo < totalPage) {
            // Example: with totalPage 3, pageNo goes from 1 to 2 to 3, and the next pull-up shows
            // the no-more toast.
            pageNo++;
            //加载更多
            getData(sort, sortName);
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            refreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Keeps the layout for later finishRefresh calls, then runs the shared reset.
        this.refreshLayout = refreshlayout;
        onRefresh();
    }

    private void onRefresh() {
        // Shared by pull-to-refresh, search and both filter buttons. It marks the next reply as a
        // replacement and restarts at page 1 with the current sort.
        isPull = true;
        pageNo = 1;
        getData(sort, sortName);
    }

    private void getData(String sort, String sortName) {
        // Marks the pending request as a list query for responseSucceed.
        netType = 0;
        RequestParam requestParam = new RequestParam();
        // Each static get is preceded by getInstance(this). Every value read here defaults to an
        // empty string when nothing is stored.
        SharedPreferencesHelper.getInstance(this);
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(this);
        // This local accountCode shadows the field of the same name, so the request uses the
        // stored account.
        String accountCode = (String) SharedPreferencesHelper.get("account", "");
        SharedPreferencesHelper.getInstance(this);
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
        requestParam.setLocale("zh");//语言
        requestParam.setTenantCode(tenantCode);//租户
        requestParam.setSsoTicket(sso_ticket);//票据

        requestParam.setAccountCode(accountCode);//用户名
        requestParam.setQuery(keyword);//模糊查询
        // The three filter lists are passed by reference. JSON.toJSON below converts them at call
        // time, so later edits by rightClick or leftClick affect only the next request.
        requestParam.setWhCodeList(whCodeList);//仓库编码
        requestParam.setSiteCodeList(siteCodeList);//地点编码
        requestParam.setProductLineCodeList(pCodeList);//产品线编码
        // getPageBean returns a new PageBean on each call, so the page must be attached with
        // setPage below.
        RequestParam.PageBean pageBean = requestParam.getPageBean();
        pageBean.setCurrentPage(pageNo);
        pageBean.setPageSize(pageSize);
        // The sort list always holds one entry: the column and direction chosen by the header
        // taps.
        List<RequestParam.PageBean.SortListBean> sortList = new ArrayList<>();
        RequestParam.PageBean.SortListBean sortBean = pageBean.getSortListBean();
        sortBean.setName(sortName);
        sortBean.setType(sort);
        sortList.add(sortBean);
        pageBean.setSortList(sortList);

        requestParam.setPage(pageBean);
        // The presenter receives a fastjson tree built from RequestParam's getters.
        getMvpPresenter().getList("/basicplatform.saas.report.service/appIbb/appGroupQuery", JSON.toJSON(requestParam));
    }

    private void getFilterData() {
        // Sets netType to 1, so a reply that arrives while this request is the last one sent is
        // not taken as a list page.
        netType = 1;
        RequestFilterParam requestParam = new RequestFilterParam();
        SharedPreferencesHelper.getInstance(this);
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(this);
        String accountCode = (String) SharedPreferencesHelper.get("account", "");
        requestParam.setSso_ticket(sso_ticket);
        requestParam.setAccountCode(accountCode);
        // The program code is a fixed value sent with every filter request; codes is not set here.
        requestParam.setFocusProgramCode("206-P01");
        getMvpPresenter().getFilterData("/basicplatform.scm.baseinfo.ui/baseApp/findInventoryBaseInfoByCondition", JSON.toJSON(requestParam));
    }

    @Override
    public void leftClick() {
        // Reset button: empties all three code lists, so the next list request carries empty
        // filters, then reloads page 1.
        whCodeList.clear();
        siteCodeList.clear();
        pCodeList.clear();
        onRefresh();
    }

    @Override
    public void onFilterUpdateClick() {

    }

    @Override
    public void rightClick(List<FilterBean> storesData, List<FilterBean> siteData, List<FilterBean> productLineData) {
        // The lists are emptied up front, so a dimension with no selection, whether null or empty,
        // is sent as an empty list.
        whCodeList.clear();
        siteCodeList.clear();
        pCodeList.clear();
        if (storesData != null && storesData.size() > 0) {
            whCodeList.clear();
            for (FilterBean filter : storesData) {
                // Only each FilterBean's code goes into the request list.
                whCodeList.add(filter.getCode());
            }
        }
        if (siteData != null && siteData.size() > 0) {
            siteCodeList.clear();
            for (FilterBean filter : siteData) {
                siteCodeList.add(filter.getCode());
            }
        }

        if (productLineData != null && productLineData.size() > 0) {
            pCodeList.clear();
            for (FilterBean filter : productLineData) {
                pCodeList.add(filter.getCode());
            }
        }
        // Applies the new filters by reloading page 1.
        onRefresh();
    }

    @Override
    public void windowOutClick() {

    }

    @Override
    public void hideSerchIcon(boolean isShowKeybord) {

    }

    @Override
    public void addData(List<StoresBean> list) {
        // finishRefresh runs on every reply, load-more replies included, before the branches
        // decide how to treat the rows.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        if (list != null) {
            if (list.size() > 0) {
                // A refresh scrolls to the top and replaces all rows; a load-more appends after
                // the existing ones.
                if (isPull) {
                    mRecyclerView.scrollToPosition(0);// 跳到第一行
                    mAdapter.clear();
                    mAdapter.addAll(list);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addAll(list);
                }
            } else {
                // An empty page on refresh clears the list, so a filter that matches nothing shows
                // no rows; on load-more the current rows stay.
                if (isPull) {
                    mAdapter.clear();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }

            }
        } else {
            // A null list is handled the same way as an empty one.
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
    public void addFilterData(Feed feed) {
        // Unchecked cast: the reply to getFilterData is taken to hold a FilterDataBean.
        Feed<FilterDataBean> fFeed = (Feed<FilterDataBean>) feed;
        if (fFeed.getResult() != null) {
            // Each of the three lists is built only when the server sent entries for it: a leading
            // selected entry with code all, one entry per item, and a trailing entry with code M
            // labelled 展开. With two warehouses the list holds four entries.
            if (fFeed.getResult().getWarehouseList() != null && fFeed.getResult().getWarehouseList().size() > 0) {
                FilterBean bean = new FilterBean();
                bean.setCode("all");
                bean.setName("全部");
                bean.setSelected(true);
                // Entries are appended to storesData without clearing it first, so a second call
                // adds a second set.
                storesData.add(bean);

                for (FilterDataBean.Warehouse warehouse : fFeed.getResult().getWarehouseList()) {
                    FilterBean fBean = new FilterBean();
                    fBean.setCode(warehouse.getCode());
                    fBean.setName(warehouse.getName());
                    storesData.add(fBean);
                }

                FilterBean endBean = new FilterBean();
                endBean.setCode("M");
                endBean.setName("展开");
                storesData.add(endBean);
                // Warehouse data is handed to the popup twice, as source data and as display data;
                // site and product line each get one setter.
                popMenu.setStoresSourceData(storesData);
                popMenu.setStoresData(storesData);
            }

            if (fFeed.getResult().getSiteList() != null && fFeed.getResult().getSiteList().size() > 0) {

                FilterBean bean = new FilterBean();
                bean.setCode("all");
                bean.setName("全部");
                bean.setSelected(true);
                siteData.add(bean);

                for (FilterDataBean.Site site : fFeed.getResult().getSiteList()) {
                    FilterBean fBean = new FilterBean();
                    fBean.setCode(site.getCode());
                    fBean.setName(site.getName());
                    siteData.add(fBean);
                }

                FilterBean endBean = new FilterBean();
                endBean.setCode("M");
                endBean.setName("展开");
                siteData.add(endBean);
                popMenu.setSiteData(siteData);
            }

            if (fFeed.getResult().getProduceLineList() != null && fFeed.getResult().getProduceLineList().size() > 0) {
                FilterBean bean = new FilterBean();
                bean.setCode("all");
                bean.setName("全部");
                bean.setSelected(true);
                productLineData.add(bean);

                for (FilterDataBean.ProductLine productLine : fFeed.getResult().getProduceLineList()) {
                    FilterBean fBean = new FilterBean();
                    // Product line codes come from the item's value, while warehouses and sites
                    // use getCode.
                    fBean.setCode(productLine.getValue());
                    fBean.setName(productLine.getName());
                    productLineData.add(fBean);
                }
                FilterBean endBean = new FilterBean();
                endBean.setCode("M");
                endBean.setName("展开");
                productLineData.add(endBean);
                popMenu.setproductLineData(productLineData);
            }
        }
    }


    /**
     * 请求实体
     */
    class RequestParam {
        /**
         * Fields of the list request as filled by getData: locale, tenant, account, ticket, the
         * three filter code lists, the keyword and the page block. fastjson reads them through the
         * public getters.
         */
        private String locale;
        private String tenantCode;
        private String accountCode;
        private String ssoTicket;
        private List<String> productLineCodeList;
        private List<String> siteCodeList;
        private List<String> whCodeList;
        private String query;
        private PageBean page;

        public String getSsoTicket() {
            return ssoTicket;
        }

        public void setSsoTicket(String ssoTicket) {
            this.ssoTicket = ssoTicket;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public String getTenantCode() {
            return tenantCode;
        }

        public void setTenantCode(String tenantCode) {
            this.tenantCode = tenantCode;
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

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public List<String> getWhCodeList() {
            return whCodeList;
        }

        public void setWhCodeList(List<String> whCodeList) {
            this.whCodeList = whCodeList;
        }

        public List<String> getSiteCodeList() {
            return siteCodeList;
        }

        public void setSiteCodeList(List<String> siteCodeList) {
            this.siteCodeList = siteCodeList;
        }

        public List<String> getProductLineCodeList() {
            return productLineCodeList;
        }

        public void setProductLineCodeList(List<String> productLineCodeList) {
            this.productLineCodeList = productLineCodeList;
        }

        /**
         * Returns a fresh PageBean and ignores the stored page.
         */
        public PageBean getPageBean() {
            return new PageBean();
        }

        public class PageBean {
            /**
             * Filled from pageNo, which starts at 1.
             */
            private int currentPage;
            private int pageSize;
            /**
             * getData always supplies a one-entry list.
             */
            private List<SortListBean> sortList;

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

            public List<SortListBean> getSortList() {
                return sortList;
            }

            public void setSortList(List<SortListBean> sortList) {
                this.sortList = sortList;
            }

            /**
             * Returns a new SortListBean; PageBean keeps nothing until setSortList is called.
             */
            public SortListBean getSortListBean() {
                return new SortListBean();
            }

            public class SortListBean {
                /**
                 * name is the column (whCode or availableBQty) and type is the direction (asc or
                 * desc), both set by the header taps.
                 */
                private String name;
                private String type;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }


    /**
     * 请求实体
     */
    class RequestFilterParam {
        /**
         * Body of the filter-options request built by getFilterData; codes is not set there.
         */
        private String sso_ticket;
        private String accountCode;
        private String codes;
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
    }
}
