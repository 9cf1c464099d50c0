/*
 * Shows a steel stock report: two unassigned-quantity totals, a refreshable list of
 * StoresReportBean rows and the time of the last update. The area, department and product-line
 * filter lists are shared state. setProductLineCodeList replaces all three, EventParam events from
 * EventBus replace or clear one, and pull-to-refresh keeps them as they are. Each of these paths
 * ends in getData, which posts the filters with the stored sso ticket through the presenter's
 * getList. responseSucceed reads the totals from a StoresReportFeed result, and addData fills the
 * rows. refreshLayout is set only by the widget's callbacks, so completion calls on it are skipped
 * until the user has pulled once.
 */
package elririx.com.reportbusiness.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseFragment;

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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.StoresReportAdapter;
import elririx.com.reportbusiness.bean.StoresReportBean;
import elririx.com.reportbusiness.bean.StoresReportFeed;
import elririx.com.reportbusiness.eventbus.EventParam;
import elririx.com.reportbusiness.presenter.StoresReportPresenter;
import elririx.com.reportbusiness.view.IStoresReportMvpView;

/**
 * 报表-钢材fragment
 */
@CreatePresenter(StoresReportPresenter.class)
public class SteelFragment extends BaseFragment<IStoresReportMvpView, StoresReportPresenter> implements IStoresReportMvpView, View.OnClickListener , OnRefreshListener, OnLoadMoreListener {
    private TextView tv_total_aqty;
    private TextView tv_total_bqty;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private StoresReportAdapter mAdapter;
    /**
     * Backing list handed to StoresReportAdapter in initView; rows are changed only through the
     * adapter's clear and addAll calls in addData.
     */
    private List<StoresReportBean> mData = new ArrayList<>();
    private RefreshLayout mRefreshLayout;//下拉刷新
    private boolean isLoadMore = true;//是否还有更多数据
    /**
     * addData and showErrorMsg read this flag to decide whether a reply replaces the rows and ends
     * a refresh (true) or appends them and ends a load-more (false).
     */
    private boolean isPull = true;//是上拉还是下拉，下拉为true
    /**
     * Set only by the widget's onRefresh and onLoadMore callbacks, so it stays null when a fetch
     * is started by a filter change; that is why every use is null-checked.
     */
    private RefreshLayout refreshLayout = null;
    private TextView tv_date;

    private List<String> areaCodeList = new ArrayList<>();//区域编码列表
    private List<String> deptCodeList = new ArrayList<>();//部门编码列表

    private List<String> productLineCodeList = new ArrayList<>();//品名编码列表
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to be assigned first, because initView and the other methods look up their
        // child views through it.
        rootView = inflater.inflate(R.layout.steel_fragment, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Registration lets onEventMainThread receive EventParam filter results. It is undone in
        // onDestroyView, so a recreated view registers once again.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);//点击统计
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_total_aqty = rootView.findViewById(R.id.tv_total_aqty);
        tv_total_bqty = rootView.findViewById(R.id.tv_total_bqty);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change the
        // list's own size, so it can skip relayout of the container.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);//LayoutManager
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new StoresReportAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new StoresReportAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onBtnClick(View view, int postion) {

            }

            @Override
            public void onLeftItemClick(View view, int postion) {

            }

            @Override
            public void onRightItemClick(View view, int postion) {

            }

            @Override
            public void onBtnCancelClick(View view, int postion) {

            }

            @Override
            public void lookBigImgOnClick(View view, int postion, List<String> imgsUrl) {

            }
        });

        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);//刷新
        mRefreshLayout.setOnLoadMoreListener(this);//加载更多
        // With load-more off, the swipe that would call onLoadMore is disabled, and rows arrive
        // only after a pull or a filter change.
        mRefreshLayout.setEnableLoadMore(false);//不使用上拉加载
        tv_date = rootView.findViewById(R.id.tv_date);
    }

    @Override
    protected void setData() {

    }
    //-------------------加载框---------------------------start
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String content) {
    }

    @Override
    public void showLoading(String msg, int cancelable) {

    }

    @Override
    public void hideLoading() {
    }
    //-------------------加载框---------------------------end

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {
        // The toast shows the errorCode argument; the pending refresh or load-more is then closed
        // with success false so its spinner stops.
        ToastUtil.showShort(getActivity(), errorCode);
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
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void responseSucceed(Feed feedBean) {
        // The cast assumes the Feed's result is a StoresReportFeed, the type ReportService.getList
        // declares; any other result type throws ClassCastException.
        StoresReportFeed reportFeed = (StoresReportFeed) feedBean.getResult();
        // TextUtils.isEmpty is true for null as well as for empty text, so a missing total leaves
        // the label's previous text in place instead of clearing it.
        if(!TextUtils.isEmpty(reportFeed.getTotalUnassignedAQty())){
            // The raw total string goes through BigDecimalUtil.roundByString with argument 1, then
            // parseNumber formats it for display.
            tv_total_aqty.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(reportFeed.getTotalUnassignedAQty(),1)));
        }
        if(!TextUtils.isEmpty(reportFeed.getTotalUnassignedBQty())){
            tv_total_bqty.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(reportFeed.getTotalUnassignedBQty(),1)));
        }
    }

    @Override
    public void addFilter(FilterFeed object) {

    }

    @Override
    public void addArea(FilterFeed object) {

    }

    @Override
    public void addDept(FilterFeed object) {

    }


    @Override
    public void addData(List<StoresReportBean> list) {
        // The timestamp records when rows last arrived and is updated even when the list is empty
        // or null.
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));
        if (refreshLayout != null) {
            // The refresh is marked successful before the list is inspected, so an empty reply
            // still ends the pull spinner normally.
            refreshLayout.finishRefresh(true);
        }
        if (list != null) {
            if (list.size() > 0) {
                if (isPull) {
                    // Jumping to the top before replacing the rows keeps the view from sitting at
                    // an offset the new, possibly shorter list may not have.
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
                if (isPull) {
                    // An empty refresh result clears the old rows, so filters that match nothing
                    // show an empty list rather than stale data.
                    mAdapter.clear();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }
        } else {
            // A null list is treated exactly like an empty one.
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
     * 品名筛选
     */
    public void setProductLineCodeList(List<FilterCommonBean>list,List<String> areaCodeList,List<String> siteCodeList) {
        // Each list is cleared before being refilled, so repeated calls replace the filters
        // instead of piling up duplicates; all three arguments must be non-null, since the loop
        // and addAll throw on null.
        productLineCodeList.clear();
        for (FilterCommonBean c:list) {
            productLineCodeList.add(c.getCode());
        }
        this.areaCodeList.clear();
        this.areaCodeList.addAll(areaCodeList);
        this.deptCodeList.clear();
        // siteCodeList fills the department filter, as in the type 1 event path, which also copies
        // getSiteCodeList into deptCodeList.
        this.deptCodeList.addAll(siteCodeList);
        onRefresh();

    }

    /**
     * EventBus delivers to this method on the main thread because of its onEventMainThread name.
     * Each recognised type changes one filter list and then refetches, product-line codes are left
     * alone, and a null event or any other type does nothing.
     */
    public void onEventMainThread(EventParam event) {
        if (event != null) {
            if (event.getType() == 0) {//区域筛选条件结果
                areaCodeList.clear();
                areaCodeList.addAll(event.getAreaCodeList());
                onRefresh();
            } else if (event.getType() == 1) {//部门筛选条件结果
                deptCodeList.clear();
                deptCodeList.addAll(event.getSiteCodeList());
                onRefresh();
            } else if (event.getType() == 100) {//撤销区域筛选
                areaCodeList.clear();
                onRefresh();
            } else if (event.getType() == 101) {//撤销部门筛选
                deptCodeList.clear();
                onRefresh();
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Only the widget reference is kept; no request is made here.
        this.refreshLayout = refreshlayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Storing the widget first lets addData and showErrorMsg finish this pull when the reply
        // arrives.
        this.refreshLayout = refreshlayout;
        onRefresh();
    }

    private void onRefresh() {
        getData();
    }

    private void getData() {
        RequestParam param = new RequestParam();
        // The ticket is read from shared preferences under the key ticket, with empty text as the
        // default, and is sent together with the filters.
        String sso_ticket = (String) SharedPreferencesHelper.getInstance(getActivity()).get("ticket", "");
        param.setSsoTicket(sso_ticket);
        // The setters keep the fragment's own list objects rather than copies, so the body holds
        // whatever the lists contain when JSON.toJSON runs below.
        param.setDeptCodeList(deptCodeList);
        param.setAreaCodeList(areaCodeList);
        param.setProductLineCodeList(productLineCodeList);
        // fastjson turns RequestParam into a JSON object through its getters, and the presenter's
        // getList sends that object to the appTotalReport endpoint path.
        getMvpPresenter().getList("/basicplatform.saas.report.service/appIbb/appTotalReport", JSON.toJSON(param));
    }

    /**
     * 参数
     */
    class RequestParam {

        /**
         * fastjson names each JSON key after its getter, so renaming a getter changes the request
         * body the server receives.
         */
        private List<String> deptCodeList;
        private String ssoTicket;
        private List<String> areaCodeList;

        private List<String> productLineCodeList;

        public List<String> getDeptCodeList() {
            return deptCodeList;
        }

        public void setDeptCodeList(List<String> deptCodeList) {
            this.deptCodeList = deptCodeList;
        }


        public String getSsoTicket() {
            return ssoTicket;
        }

        public void setSsoTicket(String ssoTicket) {
            this.ssoTicket = ssoTicket;
        }

        public List<String> getAreaCodeList() {
            return areaCodeList;
        }

        public void setAreaCodeList(List<String> areaCodeList) {
            this.areaCodeList = areaCodeList;
        }

        public List<String> getProductLineCodeList() {
            return productLineCodeList;
        }

        public void setProductLineCodeList(List<String> productLineCodeList) {
            this.productLineCodeList = productLineCodeList;
        }
    }
}
