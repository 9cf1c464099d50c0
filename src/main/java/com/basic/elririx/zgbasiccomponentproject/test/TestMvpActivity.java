/*
 * Test screen at route "/app/test/TestMvpActivity" built on the MVP base activity, with
 * LoadPresenter as its presenter. onCreate inflates the layout and binds title and ll_titile_vive
 * through the generated ViewBinder before handing control to the base class. initTitle sets up the
 * title bar's text, icons, badge and click handlers, and initView looks up tv_size by hand. The
 * ILoadMvpView callbacks have empty bodies, so presenter results are not shown on screen.
 */
package com.basic.elririx.zgbasiccomponentproject.test;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.basic.elririx.zgbasiccomponentproject.R;
import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;
import com.basic.elririx.zgbasiccomponentproject.news.presenter.LoadPresenter;
import com.basic.elririx.zgbasiccomponentproject.news.view.ILoadMvpView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;

import java.util.HashMap;

import zg.com.android.login.bean.SSoBean;

/**
 * Names LoadPresenter as the presenter class, matching the second type argument given to
 * BaseActivity.
 */
@CreatePresenter(LoadPresenter.class)
@Route(path = "/app/test/TestMvpActivity")
public class TestMvpActivity extends BaseActivity<ILoadMvpView, LoadPresenter>implements ILoadMvpView {

    @Bind(R.id.title)
    TitleView title;
    private TextView tv_size;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so any code the base class runs from
        // there that touches title or ll_titile_vive finds them bound rather than null.
        setContentView(R.layout.activity_testmvp);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int duration) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String callTel) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

    @Override
    protected void initTitle() {
        // Relies on title being bound already; running this before ButterKnife.bind would throw a
        // NullPointerException.
        title.setTitle("MVP");
        title.setTColor(0xFF333333);
        title.setLeftImageButton(R.mipmap.back_gray_icon);
        RelativeLayout leftTitleView = title.getLeftTitleView();
        leftTitleView.setVisibility(View.VISIBLE);
        // Each visibility change is passed to the GrowingIO agent right after it is made.
        VdsAgent.onSetViewVisibility(leftTitleView, View.VISIBLE);
        title.setRightImageButton(R.mipmap.shoppingcart_selected_icon);
        RelativeLayout rightTitleView = title.getRightTitleView();
        rightTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleView, View.VISIBLE);
        RelativeLayout rightTitleViewAgain = title.getRightTitleView();
        rightTitleViewAgain.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleViewAgain, View.VISIBLE);
        // The right button only reports the click and performs no further action.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The left button, given the back icon above, closes this screen.
                finish();
            }
        });
        title.setCloseVisibility(View.VISIBLE, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        // The badge count is passed as text, here the string "3".
        title.setRightimagebtnBadge("3");
    }

    @Override
    protected void initView() {
        tv_size= findViewById(R.id.tv_size);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        HashMap<String, String> params = new HashMap<>();

    }

    @Override
    public void ssoLogin(Feed<SSoBean> result) {

    }

    @Override
    public void appVersionUpdate(VersionBeanFeed result) {

    }
}
