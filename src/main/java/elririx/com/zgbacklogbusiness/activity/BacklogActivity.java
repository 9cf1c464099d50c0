/*
 * Shows a searchable, paged list of workflow process instances and opens a detail screen for a
 * tapped one. Each list fetch goes through getData, which sends the ticket, process key, type,
 * search text and current page to the presenter. responseSucceed turns the reported total into
 * totalPage, and addData replaces or appends rows. The isPull flag is set by onRefresh or
 * onLoadMore before each fetch, and tells addData and showErrorMsg whether a reply is for page 1
 * or a further page. refreshLayout holds the last gesture's layout so its animation can be ended.
 * Tapping a row stores it in bean, which jumpToBacklogDetailActivity later reads.
 */
package elririx.com.zgbacklogbusiness.activity;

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
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.adapter.BacklogFlowListAdapter;
import elririx.com.zgbacklogbusiness.bean.BacklogRequestParam;
import elririx.com.zgbacklogbusiness.bean.FlowInstanceBean;
import elririx.com.zgbacklogbusiness.bean.FlowInstanceFeed;
import elririx.com.zgbacklogbusiness.bean.PageBean;
import elririx.com.zgbacklogbusiness.presenter.BacklogListPresenter;
import elririx.com.zgbacklogbusiness.view.IBacklogListMvpView;

/**
 * 代办列表
 */
@CreatePresenter(BacklogListPresenter.class)
@Route(path = "/backlog/BacklogActivity")
public class BacklogActivity extends BaseActivity<IBacklogListMvpView, BacklogListPresenter> implements IBacklogListMvpView, OnRefreshListener, OnLoadMoreListener {
    private TitleView title;

    private EditText edt_seach;
    private ImageView iv_search_icon;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private LoadingLayout vLoading;
    /**
     * Backing rows: handed to the adapter, then read back by position when a row is tapped and by
     * size in showErrorMsg.
     */
    private List<FlowInstanceBean> mData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private BacklogFlowListAdapter mAdapter;  //代办列表

    /**
     * Search text sent as procInstInfo; it stays empty until a search action on the field sets it,
     * and it is kept for every later page.
     */
    private String procInstInfo = "";
    /**
     * Replaced in onCreate by the "type" extra, which is null when the intent has no such extra.
     */
    private String type = "0";
    private String procDefKey = "";

    private boolean isLoadMore = true;
    /**
     * True while the pending list request is a page-1 reload and false for a load-more; addData
     * and showErrorMsg use it to choose between replacing and appending rows, and to pick which
     * animation to end.
     */
    private boolean isPull = true;
    /**
     * One-based page sent in the next request; load-more raises it and every refresh resets it to
     * 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Zero until the first responseSucceed, so a load-more before that only shows the no-more-data
     * toast.
     */
    private int totalPage = 0;
    /**
     * Layout of the last pull or load-more gesture, null before the first one; every finish call
     * checks it first.
     */
    private RefreshLayout refreshLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist for any setup the
        // base class runs there; the extras below are read only after that call.
        setContentView(R.layout.activity_backlog);
        super.onCreate(savedInstanceState);
        procDefKey = getIntent().getStringExtra("procDefKey");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        // The screen title comes from the "title" extra of the starting intent.
        setTitle(getIntent().getStringExtra("title"));
        title.setRightImageButton(R.mipmap.home_notice);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initView() {
        edt_seach = findViewById(R.id.edt_seach);
        iv_search_icon = findViewById(R.id.iv_search_icon);
        // Only the keyboard's search action runs a search: it stores the text as the filter and
        // reloads from page 1. Returning false for other actions leaves them to the default
        // handling.
        edt_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(v);
                    procInstInfo = edt_seach.getText().toString();
                    onRefresh();
                    handled = true;
                }
                return handled;
            }
        });
        edt_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the icon follows the text; typing alone starts no request.
                if (s.length() > 0) {
                    iv_search_icon.setImageResource(R.mipmap.search_icon_selected);
                } else {
                    iv_search_icon.setImageResource(R.mipmap.search_icon);
                }
            }
        });

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new BacklogFlowListAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BacklogFlowListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The tapped row is kept in the bean field because jumpToBacklogDetailActivity
                // reads its fields from there, both here and from succeed.
                bean = mData.get(postion);
                // Rows of type "4" go to readProcess first instead of opening the detail screen
                // straight away.
                if (bean.getType().equals("4")) {
                    readProcess(bean.getProcInstId());
                } else {
                    jumpToBacklogDetailActivity();
                }
            }

            @Override
            public void onLeftItemClick(View view, int postion) {

            }

            @Override
            public void onRightItemClick(View view, int postion) {

            }

            @Override
            public void onBtnClick(View view, int postion) {

            }

            @Override
            public void onBtnCancelClick(View view, int postion) {

            }

            @Override
            public void lookBigImgOnClick(View view, int postion, List<String> list) {

            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        vLoading = findViewById(R.id.loading);
        // Retry only shows the content again; it does not refetch.
        vLoading.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                vLoading.showContent();
            }
        });
        vLoading.showContent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from page 1 every time the screen returns to the front, so a page loaded by
        // load-more is not appended a second time.
        onRefresh();
    }

    /**
     * Builds the list request from the stored ticket (empty if none), procDefKey, the search text,
     * type, and pageNo and pageSize as strings; fastjson turns the bean into a JSON object for the
     * presenter. Example: the second load-more after a refresh asks for currentPage "3" with
     * pageSize "10".
     */
    private void getData() {
        BacklogRequestParam param = new BacklogRequestParam();
        SharedPreferencesHelper.getInstance(this);
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        param.setSso_ticket(sso_ticket);
        param.setProcDefKey(procDefKey);
        param.setProcInstInfo(procInstInfo);
        param.setType(type);
        PageBean pageBean = new PageBean();
        pageBean.setCurrentPage(String.valueOf(pageNo));
        pageBean.setPageSize(String.valueOf(pageSize));
        param.setPage(pageBean);
        getMvpPresenter().loadData("information.platform.workflow.service/workflowApp/findProcessListByCondition", JSON.toJSON(param));
    }

    /**
     * Sends the ticket and the process instance id of a type "4" row to the read-process endpoint.
     */
    private void readProcess(String procInstId) {
        SharedPreferencesHelper.getInstance(this);
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(this);
        String userId = (String) SharedPreferencesHelper.get("userId", "");

        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("sso_ticket", sso_ticket);
        paramsData.put("procInstId", procInstId);
        getMvpPresenter().readProcess("information.platform.workflow.service/workflowApp/readProcess", JSON.toJSON(paramsData));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int value) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // On an error the animation of the last gesture is ended, if a gesture has stored the
        // layout. A load-more whose page is not in the list gives its page number back, so the
        // next load-more asks for that page again; an error of readProcess after a load-more
        // finds the page in the list and leaves the number.
        if (refreshLayout != null) {
            if (isPull) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
        // Example: pageSize is 10, mData holds 20 rows, and a load-more has raised pageNo to 3.
        // Since 20 <= (3 - 1) * 10, pageNo drops back to 2. After a refresh isPull is true and
        // pageNo stays 1.
        if (!isPull && mData.size() <= (pageNo - 1) * pageSize) {
            pageNo--;
        }
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Row last tapped; null until the first tap, and read by jumpToBacklogDetailActivity.
     */
    private FlowInstanceBean bean;

    @Override
    public void succeed(BaseFeed feed) {
        // Opens the detail screen for the row in bean once the presenter reports success here.
        jumpToBacklogDetailActivity();
    }

    @Override
    public void responseSucceed(Feed feed) {
        // The raw Feed is assigned to its typed form so that getResult() yields a
        // FlowInstanceFeed.
        Feed<FlowInstanceFeed> requestFeed = feed;
        // The result count is turned into a page count. Example: with a pageSize of 10, 23 results
        // give 23 / 10 = 2 with a remainder of 3, so totalPage = 3. parseInt throws if total is
        // not numeric.
        int page = Integer.parseInt(requestFeed.getResult().getTotal()) / pageSize;
        int residue = Integer.parseInt(requestFeed.getResult().getTotal()) % pageSize;
        // A total of 0 gives totalPage 0; pageNo 1 is then not below it, so load-more only shows
        // the toast.
        totalPage = residue > 0 ? page + 1 : page;
    }

    /**
     * Passes six fields of bean as string extras to the detail route; bean must have been set by a
     * tap first, since each getter is called on it.
     */
    public void jumpToBacklogDetailActivity() {
        ElririxRoute<Object> route = new ElririxRoute<>(null);
        HashMap<String, String> map = new HashMap<>();
        map.put("procInstId", bean.getProcInstId());
        map.put("taskId", bean.getTaskId());
        map.put("type", bean.getType());
        map.put("title", bean.getProcDefName());
        map.put("isAgent", bean.getIsAgent());
        map.put("beAgentUser", bean.getBeAgentUser());
        route.startActivity(BacklogActivity.this, "/backlog/BacklogDetailActivity", map);
    }

    /**
     * Keeps the gesture's layout for addData and showErrorMsg, and marks the request as a further
     * page so its rows are appended. Example: with totalPage 3, pageNo 2 fetches page 3; at pageNo
     * 3 the toast shows and the animation ends at once. pageNo is raised before the request, and
     * showErrorMsg lowers it if that page fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        refreshLayout = refreshlayout;
        isPull = false;
        if (pageNo < totalPage) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            refreshlayout.finishLoadMore(true);
        }
    }

    /**
     * A pull-to-refresh stores its layout so the reply can end the animation, then reloads from
     * page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshLayout = refreshlayout;
        onRefresh();
    }

    /**
     * Shared by search, onResume and the pull gesture. It leaves refreshLayout as stored, so
     * replies to a search or onResume end the animation on the last gesture's layout, if there is
     * one.
     */
    private void onRefresh() {
        isPull = true;
        pageNo = 1;
        getData();
    }

    /**
     * Handles the list reply. For a refresh the adapter is cleared and filled with the rows, so a
     * null or empty reply clears it. For a load-more the rows are appended and the load-more
     * animation is ended, with nothing added when the reply is null or empty. The finishRefresh
     * call runs for both kinds of reply.
     */
    @Override
    public void addData(List<FlowInstanceBean> data) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        if (data != null) {
            if (data.size() > 0) {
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
}
