/*
 * Shows a paged, searchable list of stock records for one warehouse, site and product line, whose
 * codes arrive as intent extras read in initData. Each resume, pull-to-refresh or keyboard search
 * goes through onRefresh(), which resets to page 1, while onLoadMore advances pageNo. Both then
 * call getData, which sends the codes, the keyword and stored login values as JSON through the
 * presenter. Results come back through responseSucceed, which sets totalPage from the total count,
 * and through addData or showErrorMsg, which read the shared pageNo, isPull and refreshLayout
 * fields. Tapping the header opens a Flutter warehouse detail page through PageRouter.
 */
package com.zg.storesbusiness.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.zg.flutter.constant.PageRouter;
import com.zg.storesbusiness.R;
import com.zg.storesbusiness.adapter.StoresDetailAdapter;
import com.zg.storesbusiness.bean.StoresDetalBean;
import com.zg.storesbusiness.bean.StoresDetalFeed;
import com.zg.storesbusiness.presenter.StoresDetailPresenter;
import com.zg.storesbusiness.view.IStoresDetalMvpView;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

/**
 * 库存查询详情页面
 */
@CreatePresenter(StoresDetailPresenter.class)
@Route(path = "/stores/StoresDetalListActivity")
public class StoresDetalListActivity extends BaseActivity<IStoresDetalMvpView, StoresDetailPresenter> implements IStoresDetalMvpView, OnRefreshListener, OnLoadMoreListener {

    private LoadingLayout vLoading;
    private List<StoresDetalBean> mData = new ArrayList<>();
    private StoresDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RefreshLayout mRefreshLayout;
    private boolean isLoadMore = true;
    /**
     * True while the pending request is a page-1 refresh and false for a load-more; addData and
     * showErrorMsg use it to choose between replacing and appending rows and to pick which
     * animation to end.
     */
    private boolean isPull = true;
    /**
     * One-based number of the page last requested; onRefresh() resets it to 1, onLoadMore raises
     * it, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count computed in responseSucceed; it stays 0 until the first response, so a load-more
     * before then takes the "no more data" branch.
     */
    private int totalPage = 0;
    /**
     * The layout passed to the most recent pull or load-more callback; it is null until the user
     * first pulls or loads more, so each use is null-checked.
     */
    private RefreshLayout refreshLayout = null;
    /**
     * Updated only by the keyboard search action, so text typed without pressing search is not
     * used by later refreshes or resumes.
     */
    private String keyword = "";
    private EditText edt_seach;
    private ImageView iv_search_icon;
    /**
     * These three codes are sent with every request; getStringExtra replaces the empty defaults
     * with null when an extra is missing.
     */
    private String whCode = "";
    private String siteCode = "";
    private String productLineCode = "";
    private LinearLayout ll_detail;
    private TitleView title;
    private TextView tv_stores_name;//仓库名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so views exist if anything run
        // during base creation looks them up.
        setContentView(R.layout.activity_storesdetail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: the list reloads from page 1 with the current keyword.
        onRefresh();

    }

    @Override
    protected void initTitle() {

        setTitle("库存查询详情页");
    }

    /**
     * Builds a fresh request on every call from the current field values, so keyword, page and
     * codes must be set before calling. Ticket, account and company code are reread from shared
     * preferences each time and default to an empty string when absent.
     */
    private void getData() {
        RequestParam param = new RequestParam();
        // The helper is initialised with this context before each static get.
        SharedPreferencesHelper.getInstance(this);
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(this);
        String accountCode = (String) SharedPreferencesHelper.get("account", "");
        SharedPreferencesHelper.getInstance(this);
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
        param.setLocale("zh");
        param.setTenantCode(tenantCode);
        param.setSsoTicket(sso_ticket);
        param.setAccountCode(accountCode);
        param.setQuery(keyword);
        param.setWhCode(whCode);
        param.setSiteCode(siteCode);
        param.setProductLineCode(productLineCode);
        // getPageBean hands back a new PageBean on every call, so the page settings only reach the
        // request because setPage stores this instance.
        RequestParam.PageBean pageBean = param.getPageBean();
        pageBean.setCurrentPage(pageNo);
        pageBean.setPageSize(pageSize);
        param.setPage(pageBean);
        // fastjson builds the JSON object from the bean's getters, so the key names in the body
        // follow the getter names.
        getMvpPresenter().getList("/basicplatform.saas.report.service/appIbb/appGroupBySku", JSON.toJSON(param));

    }

    @Override
    protected void initView() {
        tv_stores_name = findViewById(R.id.tv_stores_name);//名称
        ll_detail = findViewById(R.id.ll_detail);
        // Passes the warehouse code together with the stored account and ticket as route
        // parameters to the Flutter detail page.
        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO tracking SDK before handling it.
                VdsAgent.onClick(this, v);
                SharedPreferencesHelper.getInstance(StoresDetalListActivity.this);
                String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
                SharedPreferencesHelper.getInstance(StoresDetalListActivity.this);
                String accountCode = (String) SharedPreferencesHelper.get("account", "");
                new ElririxRoute<>(null);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("whCode", whCode);
                hashMap.put("accountCode", accountCode);
                hashMap.put("sso_ticket", sso_ticket);
                Log.d("test", "||" + accountCode);
                PageRouter.openPageByUrl(StoresDetalListActivity.this, "com.elririx.cloud://wareHouseDetailPage", hashMap);

            }
        });
        edt_seach = findViewById(R.id.edt_seach);
        iv_search_icon = findViewById(R.id.iv_search_icon);
        // Only the IME search action is consumed by returning true; every other action returns
        // false so the default editor handling still runs.
        edt_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(v);
                    keyword = edt_seach.getText().toString();
                    onRefresh();
                    return true;
                } else {
                    return false;
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search icon shows its selected image whenever the field holds any text and
                // the plain one when it is empty.
                if (s.length() > 0) {
                    iv_search_icon.setImageResource(R.mipmap.search_icon_selected);
                } else {
                    iv_search_icon.setImageResource(R.mipmap.search_icon);
                }
            }


        };
        edt_seach.addTextChangedListener(watcher);


        /**
         * 初始化加载和刷新控件 类似cell 的获取
         */
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 设置移动时候及删除的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 初始化数据

        mAdapter = new StoresDetailAdapter(this, mData);
        //添加适配器
        mRecyclerView.setAdapter(mAdapter);
        // All row callbacks are empty, so taps on list items have no effect on this screen.
        mAdapter.setOnItemClickListener(new StoresDetailAdapter.onItemClickListener() {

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

            }
        });
        // Pull and load-more gestures both land in this activity's onRefresh(RefreshLayout) and
        // onLoadMore methods.
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        vLoading = findViewById(R.id.loading);
        //加载失败监听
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
    protected void initData() {
        // Runs before any request can carry these codes; a missing extra leaves the field null,
        // and it is sent as null.
        whCode = getIntent().getStringExtra("whCode");
        siteCode = getIntent().getStringExtra("siteCode");
        productLineCode = getIntent().getStringExtra("productLineCode");

    }

    @Override
    protected void setData() {

    }

    /**
     * The loading and message callbacks of the view contract are empty, so progress is shown only
     * through the refresh layout's animations.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, msg);

        // refreshLayout is set only after the user has pulled or loaded more. Requests from
        // onResume or a keyboard search before that have no animation to end. isPull decides which
        // animation is finished; a failed load-more gives back its page, so the next one asks for
        // it again.
        if (refreshLayout != null) {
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
    public void succeed(BaseFeed baseFeed) {

    }

    /**
     * Turns the total row count, sent as a string, into a page count by ceiling division: a total
     * of 23 with pageSize 10 gives 23 / 10 = 2 plus 1 for the remainder 3, so totalPage = 3, while
     * a total of 20 gives exactly 2. A null or non-numeric total throws NumberFormatException.
     */
    @Override
    public void responseSucceed(Feed feed) {
        // The raw Feed is assigned to a typed Feed without a check, so the result must really be a
        // StoresDetalFeed.
        Feed<StoresDetalFeed> totalSizeFeed = feed;
        int mPage = Integer.parseInt(totalSizeFeed.getResult().getTotal()) / pageSize;
        int mPageRemaider = Integer.parseInt(totalSizeFeed.getResult().getTotal()) % pageSize;
        totalPage = (mPageRemaider > 0 ? 1 : 0) + mPage;
    }

    /**
     * 加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // This is set before the page check so the callbacks for this request take the append
        // branch.
        isPull = false;
        if (pageNo < totalPage) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(StoresDetalListActivity.this, "暂无更多数据");
            refreshLayout.finishLoadMore(true);

        }


    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        onRefresh();
    }

    /**
     * Shared by onResume, the keyboard search and pull-to-refresh: it marks the request as a
     * refresh and asks again for page 1.
     */
    private void onRefresh() {
        isPull = true;
        pageNo = 1;
        getData();
    }

    @Override
    public void addData(List<StoresDetalBean> data) {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }

        if (data != null) {
            if (data.size() > 0) {
                // The warehouse name shown at the top is taken from the first row of each
                // non-empty page, so every load-more writes it again.
                tv_stores_name.setText(data.get(0).getWhName());//仓库名称
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(data);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter.addAll(data);
                }

            } else {
                //没有更多数据了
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

    /**
     * Request body bean filled by getData; it is an inner class, and fastjson turns it into JSON
     * through its getters.
     */
    class RequestParam {

        private String locale;
        private String tenantCode;
        private String accountCode;
        private String query;//搜索关键字
        private PageBean page;
        private String whCode;
        private String siteCode;
        private String productLineCode;
        private String ssoTicket;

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

        public String getWhCode() {
            return whCode;
        }

        public void setWhCode(String whCode) {
            this.whCode = whCode;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public String getProductLineCode() {
            return productLineCode;
        }

        public void setProductLineCode(String productLineCode) {
            this.productLineCode = productLineCode;
        }

        /**
         * Returns a new, unset PageBean each time rather than the stored page field; getPage
         * returns the stored one.
         */
        public PageBean getPageBean() {
            return new PageBean();
        }

        /**
         * Paging part of the request: currentPage holds the one-based pageNo and pageSize holds
         * the page size, 10 here.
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
