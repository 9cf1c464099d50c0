/*
 * Shows one page of news as a vertical RecyclerView inside a pull-to-refresh layout and a
 * LoadingLayout that switches between content and error views. initView wires the list, the
 * refresh and load-more listeners and the retry button, then fills the adapter with six fixed
 * entries. Pulling down refills the list and shows content; pulling up to load more ends the
 * indicator and shows the error view, from which retry or refresh returns to the content.
 */
package com.android.zg.homebusiness.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseFragment;

import com.android.zg.homebusiness.R;
import com.android.zg.homebusiness.adapter.HomeNewsAdapter;
import com.android.zg.homebusiness.bean.NewsBean;
import com.android.zg.homebusiness.presenter.NewsPresenter;
import com.android.zg.homebusiness.view.IUserMvpView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment<IUserMvpView, NewsPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {


    private RecyclerView newsRecyclerView;
    private ArrayList<NewsBean> newsList;
    private HomeNewsAdapter homeNewsAdapter;
    LoadingLayout vLoading;
    private RefreshLayout mRefreshLayout;
    @Override
    protected void setData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before super.onCreateView because initView reads it; returning the same
        // view puts this layout on screen.
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        super.onCreateView(inflater,container,savedInstanceState);

        return rootView;
    }
    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(){
        newsRecyclerView = rootView.findViewById(R.id.newsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; initNewsData supplies the rows, so it must run after this adapter
        // exists.
        homeNewsAdapter = new HomeNewsAdapter(getActivity(),R.layout.item_home_news,null);
        newsRecyclerView.setAdapter(homeNewsAdapter);
        //下拉刷新
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        vLoading = rootView.findViewById(R.id.loading);
        // Retry only switches back to the content view; it does not reload the list.
        vLoading.setRetryListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                vLoading.showContent();
            }
        });
        // The content view is shown at once because the data below is built locally, with no
        // request to wait for.
        vLoading.showContent();
        initNewsData();
    }

    private void initNewsData() {
        // A new list on each call, so a refresh hands the adapter six entries instead of adding to
        // the previous ones.
        newsList = new ArrayList<>();
        newsList.add(new NewsBean("【公司新闻】 示例网张三：产业互联网时代，传统产业会出现多个平台", "示例网创始人兼CEO张三对示例网的发展轨迹有着独特的战略逻辑，对产业互联网的发展…"));
        newsList.add(new NewsBean("【制度规范】  法务建议制度V2.0", "附件：\t法务建议制度V2.0.pdf"));
        newsList.add(new NewsBean("【关工委】同济大学地铁站旁边500米【关工委】同济大学地铁站旁边500米", "2000元左右每间（大概15㎡/间），有意向可以联系我：13000000000"));
        newsList.add(new NewsBean("【公司新闻】 示例网张三：产业互联网时代，传统产业会出现多个平台", "示例网创始人兼CEO张三对示例网的发展轨迹有着独特的战略逻辑，对产业互联网的发展…"));
        newsList.add(new NewsBean("【制度规范】  法务建议制度V2.0", "附件：\t法务建议制度V2.0.pdf"));
        newsList.add(new NewsBean("【关工委】同济大学地铁站旁边500米【关工委】同济大学地铁站旁边500米", "2000元左右每间（大概15㎡/间），有意向可以联系我：13000000000"));
        // Hands the whole list to the adapter in one call; both initView and onRefresh reach the
        // list only through this method.
        homeNewsAdapter.setNewData(newsList);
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
    public void addNews(List<NewsBean> newsList) {

    }

    @Override
    public void close() {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Closes the load-more indicator after 2000 ms; no items are added, and the LoadingLayout
        // switches to its error view until retry or a refresh.
        refreshlayout.finishLoadMore(2000);
        vLoading.showError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The refresh indicator closes after 2000 ms; the list is filled again and shown, also
        // after a load-more left the error state.
        refreshlayout.finishRefresh(2000);
        initNewsData();
        vLoading.showContent();
    }
}
