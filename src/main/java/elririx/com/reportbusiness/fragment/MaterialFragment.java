/*
 * Shows a material report made of two total quantities, a timestamp and a list drawn through
 * ReportAdapter, and reloads it whenever the area, department or product line filter changes.
 * Filters arrive through setProductLineCodeList or as EventParam events on the bus. Each change
 * calls onRefresh, which builds a RequestParam from the three code lists and the stored ticket and
 * hands it to StoresReportPresenter. The view callbacks split the results: responseSucceed fills
 * the totals, addData fills the list, and showErrorMsg reports failure. The refreshLayout field
 * and the isPull flag decide which indicator each answer finishes.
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
import elririx.com.reportbusiness.adapter.ReportAdapter;
import elririx.com.reportbusiness.bean.StoresReportBean;
import elririx.com.reportbusiness.bean.StoresReportFeed;
import elririx.com.reportbusiness.eventbus.EventParam;
import elririx.com.reportbusiness.presenter.StoresReportPresenter;
import elririx.com.reportbusiness.view.IStoresReportMvpView;

@CreatePresenter(StoresReportPresenter.class)
public class MaterialFragment extends BaseFragment<IStoresReportMvpView, StoresReportPresenter> implements IStoresReportMvpView, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private LinearLayoutManager mLayoutManager;
    private ReportAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;

    private TextView tv_total_aqty;

    private TextView tv_total_bqty;
    /**
     * This list is given to ReportAdapter at construction; after that the fragment changes rows
     * only through mAdapter.clear and mAdapter.addAll.
     */
    private List<StoresReportBean> mData = new ArrayList<>();

    private TextView tv_date;


    /**
     * 是否可以再获取数据
     */
    private boolean isLoadMore = true;

    /**
     * true 下拉刷新 false 上拉加载
     */
    private boolean isPull = true;

    /**
     * Holds the layout passed to the latest onRefresh or onLoadMore callback. It stays null until
     * the user first pulls, so a reload started by a filter change before then finishes no
     * indicator.
     */
    private RefreshLayout refreshLayout = null;


    //物流提货仓库
    private List<String> areaCodeList = new ArrayList();
    //系统单位
    private List<String> deptCodeList = new ArrayList();

    /**
     * 物料
     */
    private List<String> productLineCodeList = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_material, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Paired with unregister in onDestroyView, so a recreated view registers once again. Events
        // reach onEventMainThread on the main thread only while the fragment is registered.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_total_aqty = rootView.findViewById(R.id.tv_total_aqty);
        tv_total_bqty = rootView.findViewById(R.id.tv_total_bqty);


        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ReportAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ReportAdapter.onItemClickListener() {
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

        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // With load more switched off, the user cannot trigger onLoadMore, and each fetch replaces
        // the list instead of appending to it.
        mRefreshLayout.setEnableLoadMore(false);

        tv_date = rootView.findViewById(R.id.tv_date);
        // Stamps the header with the time the screen was built; addData replaces the stamp after
        // each answer.
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));
    }

    @Override
    protected void setData() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only reports the click to the analytics agent; no view is handled here.
        VdsAgent.onClick(this, v);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int num) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Shows msg as a short toast and then closes the indicator as failed; if refreshLayout is
        // still null, the toast is all that happens.
        ToastUtil.showShort(getActivity(), msg);

        if (refreshLayout != null) {
            if (isPull) {
                refreshLayout.finishRefresh(false);//刷新失败
            } else {
                refreshLayout.finishLoadMore(false);//加载更多失败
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
        // The cast expects the result to be a StoresReportFeed; any other type throws
        // ClassCastException, and a null result makes the next line throw NullPointerException.
        StoresReportFeed reportFeed = (StoresReportFeed) feed.getResult();

        // An empty or missing total leaves the TextView showing its previous text. Otherwise the
        // string goes through roundByString with 1 as the second argument, then through
        // parseNumber, before it is displayed.
        if (!TextUtils.isEmpty(reportFeed.getTotalUnassignedAQty())) {
            tv_total_aqty.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(reportFeed.getTotalUnassignedAQty(), 1)));
        }

        if (!TextUtils.isEmpty(reportFeed.getTotalUnassignedBQty())) {
            tv_total_bqty.setText(BigDecimalUtil.parseNumber(BigDecimalUtil.roundByString(reportFeed.getTotalUnassignedBQty(), 1)));
        }
    }

    @Override
    public void addFilter(FilterFeed filterFeed) {

    }

    @Override
    public void addArea(FilterFeed filterFeed) {

    }

    @Override
    public void addDept(FilterFeed filterFeed) {

    }

    @Override
    public void addData(List<StoresReportBean> data) {
        // Every call restamps the header, even when no rows arrive.
        tv_date.setText(DateUtil.getCurrentTimeMillis("yyyy年MM月dd日 HH:mm"));

        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);//刷新成功
        }

        if (data != null) {
            if (data.size() > 0) {
                // On pull the list is replaced: it scrolls to position 0 first, then clears and
                // refills, so the new first page shows from the top. On load more, rows are
                // appended instead.
                if (isPull) {
                    mRecyclerView.scrollToPosition(0);
                    mAdapter.clear();
                    mAdapter.addAll(data);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);//加载更多成功
                    }
                    mAdapter.addAll(data);
                }
            } else {
                // An empty page on pull clears the old rows so stale data is not left on screen;
                // on load more the rows stay and only the indicator closes.
                if (isPull) {
                    mAdapter.clear();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);//加载更多成功
                    }
                }
            }
        } else {
            // A null list is handled the same way as an empty one.
            if (isPull) {
                mAdapter.clear();
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);//加载更多成功
                }
            }
        }
    }

    /**
     * Replaces all three filters at once, then reloads. Product line codes come from each bean's
     * getCode. Area and department codes are copied element by element, so later changes to the
     * caller's lists do not reach this fragment. A null argument throws NullPointerException
     * before any reload starts.
     */
    public void setProductLineCodeList(List<FilterCommonBean> productLineList, List<String> areaCodeList, List<String> deptCodeList) {

        //设置物料
        productLineCodeList.clear();
        for (FilterCommonBean bean : productLineList) {
            productLineCodeList.add(bean.getCode());
        }

        this.areaCodeList.clear();
        this.areaCodeList.addAll(areaCodeList);

        this.deptCodeList.clear();
        this.deptCodeList.addAll(deptCodeList);
        onRefresh();
    }

    /**
     * EventBus calls this on the main thread. Type 0 replaces the area codes. Type 1 replaces the
     * department codes with the event's site codes. Types 100 and 101 clear the areas or the
     * departments. Each of these triggers a reload, and any other type is ignored without sending
     * a request.
     */
    public void onEventMainThread(EventParam event) {

        if (event != null) {
            if (event.getType() == 0) {
                //设置物流提货仓库
                areaCodeList.clear();
                areaCodeList.addAll(event.getAreaCodeList());
                onRefresh();
            } else if (event.getType() == 1) {
                //设置系统单位
                deptCodeList.clear();
                deptCodeList.addAll(event.getSiteCodeList());
                onRefresh();
            } else if (event.getType() == 100) {
                areaCodeList.clear();
                onRefresh();
            } else if (event.getType() == 101) {
                deptCodeList.clear();
                onRefresh();
            }
        }
    }


    /**
     * Only stores the layout so showErrorMsg and addData can finish it; no page is requested here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Storing the layout first is what lets addData and showErrorMsg later close the pull
        // indicator.
        this.refreshLayout = refreshLayout;
        onRefresh();
    }

    private void onRefresh() {

        getData();
    }


    /**
     * RequestParam carries no page number, so every request asks for the complete result for the
     * current filters.
     */
    private void getData() {

        RequestParam requestParam = new RequestParam();

        // getInstance runs before the static get, which reads the value stored under "ticket" and
        // falls back to an empty string when none is saved.
        SharedPreferencesHelper.getInstance(getActivity());
        String ticket = (String) SharedPreferencesHelper.get("ticket", "");

        requestParam.setSsoTicket(ticket);
        // The fragment's own lists are passed by reference, but JSON.toJSON converts them straight
        // away, so later filter changes do not alter a request already built.
        requestParam.setDeptCodeList(deptCodeList);
        requestParam.setAreaCodeList(areaCodeList);
        requestParam.setProductLineCodeList(productLineCodeList);
        getMvpPresenter().getList("/basicplatform.saas.report.service/appIbb/appMaterialReport", JSON.toJSON(requestParam));
    }

    /**
     * fastjson builds the request body from the getters, so the JSON keys are ssoTicket,
     * areaCodeList, deptCodeList and productLineCodeList; renaming a getter changes what the
     * server receives.
     */
    class RequestParam {

        /**
         * 用户ticket
         */
        private String ssoTicket;

        /**
         * 区域
         */
        private List<String> areaCodeList;

        /**
         * 系统单位
         */
        private List<String> deptCodeList;

        /**
         * 物料类简称
         */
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
