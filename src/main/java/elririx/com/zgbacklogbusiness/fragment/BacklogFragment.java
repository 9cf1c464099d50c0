/*
 * Displays the backlog overview. It posts the stored SSO ticket to a workflow endpoint through
 * BacklogPresenter, receives FlowBean groups back in addData, and shows them in a RecyclerView
 * through BacklogAdapter. A load runs on resume, when the fragment is shown again after being
 * hidden, and on pull-to-refresh; load-more stays disabled. The isPull flag decides whether a
 * result replaces the list or extends it, and the RefreshLayout kept from onRefresh is finished by
 * addData or showErrorMsg. Tapping an item inside a group opens the backlog list screen through
 * ElririxRoute, passing the item's type, process key and name.
 */
package elririx.com.zgbacklogbusiness.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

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
import com.elririx.zgbase.base.App;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.adapter.BacklogAdapter;
import elririx.com.zgbacklogbusiness.adapter.ZgbacklogAdapter;
import elririx.com.zgbacklogbusiness.bean.FlowBean;
import elririx.com.zgbacklogbusiness.presenter.BacklogPresenter;
import elririx.com.zgbacklogbusiness.view.IBacklogMvpView;

/**
 * The generic parameter types getMvpPresenter() as BacklogPresenter, whose loadData is called by
 * getData; the annotation names the same presenter class.
 */
@CreatePresenter(BacklogPresenter.class)
public class BacklogFragment extends BaseFragment<IBacklogMvpView, BacklogPresenter> implements IBacklogMvpView, OnRefreshListener, OnLoadMoreListener {

    private TitleView title;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private BacklogAdapter mAdapter;
    /**
     * This is the list handed to BacklogAdapter when it is built, and the item-click handler
     * searches it by pkId.
     */
    private List<FlowBean> mData = new ArrayList<>();
    private RefreshLayout mRefreshLayout;
    private boolean isLoadMore = true;
    /**
     * When true, the next addData result replaces the list; when false, it is appended. Within
     * this class only onRefresh assigns it, and always to true.
     */
    private boolean isPull = true;
    /**
     * Holds the RefreshLayout passed to the latest onRefresh. It is null until the first pull, so
     * addData and showErrorMsg check it before finishing the refresh.
     */
    private RefreshLayout refreshLayout = null;
    LoadingLayout vLoading;
    /***
     * 流程key
     */
    public static final String PROC_DEF_KEY = "procDefKey";
    public static final String PROC_DEF_KEY1 = "procDefKey";

    ExpandableListView expandableListView;
    private List<FlowBean> mlist;
    private ZgbacklogAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before the super call, and initTitle and initView both look up
        // their views through rootView, so it must be set before they run.
        this.rootView = inflater.inflate(R.layout.fragment_backlog, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void showLoading(String text, int showTimer) {

    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // The pull-to-refresh spinner is stopped on failure too; finishRefresh(true) ends it as a
        // normal finish, and then msg is shown as a short toast.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        ToastUtil.showShort(getActivity(), msg);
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

    }

    @Override
    protected void initTitle() {
        title = rootView.findViewById(R.id.title);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        SharedPreferencesHelper.getInstance(getActivity());
        // Missing preferences default to an empty string, which the TextUtils.isEmpty checks below
        // treat as absent, so the title then gets no company text or icon from storage.
        String companyCname = (String) SharedPreferencesHelper.get("companyCname", "");
        SharedPreferencesHelper.getInstance(getActivity());
        String appCompanyIcon = (String) SharedPreferencesHelper.get("appCompanyIcon", "");
        title.setTColor(0xff333333);
        title.setleftTSize(18);
        RelativeLayout leftTitleView = title.getLeftTitleView();
        leftTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(leftTitleView, View.VISIBLE);
        title.setLeftTypefaceBold();
        title.setRightImageButton(R.mipmap.home_notice);
        RelativeLayout rightTitleView = title.getRightTitleView();
        rightTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleView, View.VISIBLE);
        // The company name replaces the left button text only when one has been stored.
        if (!TextUtils.isEmpty(companyCname)) {
            title.setLeftTextButton(companyCname);
        }
        if (!TextUtils.isEmpty(appCompanyIcon)) {
            title.setLeftImageButton(getActivity(), appCompanyIcon, R.mipmap.home_head);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        // Fixed size tells RecyclerView that adapter changes don't alter its own dimensions, so
        // item updates need not re-measure the parent.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置Item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built on mData, the same list the click handler below searches.
        mAdapter = new BacklogAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BacklogAdapter.onItemClickListener() {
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
            public void lookBigImgOnClick(View v, int position, List<String> picturesList) {

            }

            @Override
            public void onItemClick(View v, int position) {


            }

            /***
             * 跳转列表
             * @param v
             * @param position
             */
            @Override
            public void onItemClick(View v, int position, String pkId) {
                // pkId selects the group, and position indexes that group's items, not mData. The
                // loop checks every group, so if several share a pkId the last one wins; if none
                // matches, the empty strings are sent. Example: pkId "A" with position 1 reads
                // items.get(1) of group A.
                String procDefKey = "";
                String name = "";
                String type = "";
                for (FlowBean f : mData) {
                    if (f.getPkId().equals(pkId)) {
                        procDefKey = f.getItems().get(position).getProcessKey();
                        type = f.getItems().get(position).getType();
                        name = f.getItems().get(position).getName();
                    }
                }
                // The route extras carry type, the process definition key under PROC_DEF_KEY, and
                // the item name used as the screen title.
                ElririxRoute elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> hashMapRouter = new HashMap<>();
                hashMapRouter.put("type", type);
                hashMapRouter.put(PROC_DEF_KEY, procDefKey);
                hashMapRouter.put("title", name);
                elririxRoute.startActivity(getActivity(), "/backlog/BacklogActivity", hashMapRouter);
            }
        });
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is active, so onLoadMore is not reached while load-more stays
        // disabled.
        mRefreshLayout.setEnableLoadMore(false);

        vLoading = rootView.findViewById(R.id.loading);
        // Retry only switches the loading layout back to its content view; it does not fetch
        // again.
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

    /***
     * 当刷新接口回调时手动添加数据
     *
     * @param flowFeedlist
     */
    @Override
    public void addData(List<FlowBean> flowFeedlist) {
        // Every result first sends a broadcast with extra code "1000" through the application
        // context, so any receiver registered for this action can react to the refresh.
        Intent intent = new Intent("com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
        intent.putExtra("code", "1000");
        App.getApp().sendBroadcast(intent);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        // Non-empty results replace the list when isPull is set and are appended otherwise. A null
        // or empty result clears the list only when isPull is set, so a pull that returns nothing
        // empties the screen while an append leaves it unchanged.
        if (flowFeedlist != null) {
            if (flowFeedlist.size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(flowFeedlist);
                } else {
                    mAdapter.addAll(flowFeedlist);
                }
            } else {
                if (isPull) {
                    mAdapter.clear();
                }
            }
        } else {
            if (isPull) {
                mAdapter.clear();
            }
        }
    }

    @Override
    protected void setData() {

    }

    /***
     * 在 fragment 使用show和hide后，onResume和onPause 就不再使用，也就是当前的 fragment一直处于活动状态，
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches again, so returning to the fragment always reloads the counts.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Together with onResume, this refetches whenever the fragment becomes visible again;
        // hiding it (hidden true) loads nothing.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        SharedPreferencesHelper.getInstance(getActivity());
        // The ticket defaults to an empty string when none is stored and is sent as is.
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("sso_ticket", sso_ticket);
        // The map is turned into a fastjson JSON object that becomes the POST body. The path is
        // passed as the Retrofit @Url, so it resolves against the client's base URL.
        getMvpPresenter().loadData("information.platform.workflow.service/workflowApp/findProcessCountByCondition", JSON.toJSON(paramsData));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Ends the load-more animation after 2000 ms and switches the loading layout to its error
        // view.
        refreshLayout.finishLoadMore(2000);
        vLoading.showError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the coming result as a full replacement and keeps the layout so addData or
        // showErrorMsg can stop its spinner.
        isPull = true;
        getData();
        this.refreshLayout = refreshLayout;
    }

}
