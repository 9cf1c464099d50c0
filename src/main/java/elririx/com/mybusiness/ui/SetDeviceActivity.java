/*
 * Shows a device-management screen listing the current device's Android version and model, read
 * from DeviceUtil when the views are set up. The title bar gets a visible right-hand text button
 * labelled "删除" in a fixed blue. Clicks on that button are reported to the GrowingIO agent.
 */
package elririx.com.mybusiness.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.DeviceUtil;

import java.util.List;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.bean.NewsBean;
import elririx.com.mybusiness.presenter.NewsPresenter;
import elririx.com.mybusiness.view.INewsMvpView;

/**
 * Desrciprtion:设备管理
 */

public class SetDeviceActivity extends BaseActivity<INewsMvpView, NewsPresenter> implements INewsMvpView {

    TitleView title;
    private TextView tv_device_name;
    private TextView tv_device_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Setting the layout before super.onCreate makes the title and text views available to the
        // findViewById calls in the init hooks.
        setContentView(R.layout.activity_device_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {

        title = findViewById(R.id.title);
        setTitle("设备管理");
        title.setRightTextButton("删除");
        // Color.parseColor accepts this "#RRGGBB" literal. A malformed string would throw
        // IllegalArgumentException here.
        title.setRightTextCorlr(Color.parseColor("#719BEF"));
        RelativeLayout rightTitleView = title.getRightTitleView();
        // The right-hand title area is made visible explicitly, and the same visibility change is
        // then reported to the GrowingIO agent on the next line.
        rightTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleView, View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

            }
        });
    }

    @Override
    protected void initView() {

        tv_device_name = findViewById(R.id.tv_device_name);
        tv_device_type = findViewById(R.id.tv_device_type);
        // The device label is "Android " plus the system version string. For example, a version of
        // "10" shows "Android 10".
        tv_device_name.setText("Android " + DeviceUtil.getSystemVersion());
        // The second label shows the detailed model string from DeviceUtil as returned, without
        // any prefix.
        tv_device_type.setText(DeviceUtil.getMobileModelDetail());
    }

    @Override
    public void addNews(List<NewsBean> newsList) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int current_progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorNo, String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed requestType) {

    }

    @Override
    public void responseSucceed(Feed baseFeed) {

    }


}
