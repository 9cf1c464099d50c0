/*
 * Lists the available report menus under a title bar built from the stored company name and icon.
 * setData and every pull-to-refresh call loadMeunListData, which sends the stored ticket to
 * ReportMenuListPresenter. The answer arrives in reportMenuList, which stops the indicator and
 * passes a non-empty result to ReportFormAdapter. Errors only stop the indicator and leave the
 * list as it was.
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

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseFragment;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elririx.com.reportbusiness.R;
import elririx.com.reportbusiness.adapter.ReportFormAdapter;
import elririx.com.reportbusiness.bean.ReportMenuBean;
import elririx.com.reportbusiness.bean.ReportMenuListBeanFeed;
import elririx.com.reportbusiness.presenter.ReportMenuListPresenter;
import elririx.com.reportbusiness.view.IReportMeunListMvpView;

@CreatePresenter(ReportMenuListPresenter.class)
public class ReportFormsFragment extends BaseFragment<IReportMeunListMvpView, ReportMenuListPresenter> implements IReportMeunListMvpView, View.OnClickListener, OnRefreshListener {
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ReportFormAdapter reportFormAdapter;

    private TitleView title;

    private List<ReportMenuBean> mMenuList = new ArrayList<>();

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_report, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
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
    public void showErrorMsg(String code, String msg) {
        // Closes the indicator as successful even on failure, so the spinner goes away and the
        // list keeps its previous rows; neither argument is shown to the user.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(true);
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

    }

    @Override
    protected void initTitle() {
        title = rootView.findViewById(R.id.title);

        // The right button only reports its click to the analytics agent.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });


        // Both values are read from shared preferences with an empty default; an empty name or
        // icon leaves that part of the title unchanged.
        SharedPreferencesHelper.getInstance(getActivity());
        String companyCName = (String) SharedPreferencesHelper.get("companyCname", "");

        SharedPreferencesHelper.getInstance(getActivity());
        String companyUrl = (String) SharedPreferencesHelper.get("appCompanyIcon", "");

        title.setTColor(0xFF333333);
        title.setleftTSize(18);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setLeftTypefaceBold();
        title.setRightImageButton(R.mipmap.home_notice);
        title.getRightTitleView().setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(companyCName)) {
            title.setLeftTextButton(companyCName);
        }

        if (!TextUtils.isEmpty(companyUrl)) {
            title.setLeftImageButton(getActivity(), companyUrl, R.mipmap.home_head);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        // Load more is off, so each request returns the whole menu list.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with null data; rows appear only once reportMenuList delivers a
        // non-empty result.
        reportFormAdapter = new ReportFormAdapter(getActivity(), R.layout.item_report_forms, null);
        mRecyclerView.setAdapter(reportFormAdapter);

        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setData() {
        // This is the first fetch; after it, reloads come only from onRefresh.
        loadMeunListData();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    private void loadMeunListData() {
        SharedPreferencesHelper.getInstance(getActivity());
        String ticket = (String) SharedPreferencesHelper.get("ticket", "");
        // The ticket travels under the key sso_ticket, unlike the ssoTicket key used by the
        // material report request.
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("sso_ticket", ticket);

        getMvpPresenter().reportMenuList("basicplatform.scm.baseinfo.ui/menuApp/findMenuByCondition", JSON.toJSON(paramsData));
    }

    @Override
    public void reportMenuList(ReportMenuListBeanFeed menuTreeBeanFeed) {

        if (mRefreshLayout != null) {
            // The indicator is stopped first, so it closes even when the result turns out to be
            // empty.
            mRefreshLayout.finishRefresh(true);
        }

        // When Util.checkNull flags the result, or the result holds no menus, the adapter keeps
        // its old rows. A non-empty result replaces them, and mMenuList then refers to the same
        // list object as the feed.
        if (!Util.checkNull(menuTreeBeanFeed.getResult())) {
            mMenuList = menuTreeBeanFeed.getResult();

            if (mMenuList.size() > 0) {
                reportFormAdapter.setNewData(mMenuList);
            }

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Reloads the whole menu. The argument is not kept, because reportMenuList and
        // showErrorMsg finish mRefreshLayout directly.
        loadMeunListData();
    }
}
