/*
 * Shows an "account and security" screen with the user's saved phone number and three rows. Each
 * row opens a separate activity: security settings, device management or password change. The
 * phone number is read once from SharedPreferencesHelper while the views are set up. Clicks are
 * dispatched by view id in onClick.
 */
package elririx.com.mybusiness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.view.BaseActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;

import java.util.List;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.bean.NewsBean;
import elririx.com.mybusiness.presenter.NewsPresenter;
import elririx.com.mybusiness.view.INewsMvpView;

public class SetAccountActivity extends BaseActivity<INewsMvpView,NewsPresenter> implements INewsMvpView,View.OnClickListener{


    TitleView title;
    private LinearLayout ll_password_security;
    private LinearLayout ll_device_manage;
    private LinearLayout ll_password_modify;
    private TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so the findViewById calls in initTitle and
        // initView can find their views.
        setContentView(R.layout.activity_set_account);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void succeed(BaseFeed requestType) {

    }

    @Override
    public void responseSucceed(Feed baseFeed) {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("账号与安全");
    }

    @Override
    protected void initView() {
        ll_password_security = findViewById(R.id.ll_password_security);
        ll_password_security.setOnClickListener(this);
        ll_device_manage = findViewById(R.id.ll_device_manage);
        ll_device_manage.setOnClickListener(this);
        ll_password_modify = findViewById(R.id.ll_password_modify);
        ll_password_modify.setOnClickListener(this);
        tv_phone = findViewById(R.id.tv_phone);
        // The instance call precedes the static get, and its return value is not used.
        SharedPreferencesHelper.getInstance(this);
        // Reads the "user_phone" entry with an empty-string default, so the label is blank when no
        // phone has been saved. The cast assumes the stored value is a String.
        String phone = (String) SharedPreferencesHelper.get("user_phone","");
        tv_phone.setText(phone);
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
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching.
        VdsAgent.onClick(this, v);

        // Each of the three row ids starts its own activity. Any other id falls through all
        // branches and is ignored.
        int id = v.getId();

        if (id == R.id.ll_password_security) {

            Intent setSecurity = new Intent(this,SetSecurityActivity.class);
            startActivity(setSecurity);
        } else if (id == R.id.ll_device_manage) {

            Intent setDevice = new Intent(this,SetDeviceActivity.class);
            startActivity(setDevice);
        } else if (id == R.id.ll_password_modify) {

            Intent passwordModify = new Intent(this,ModifyPasswordActivity.class);
            startActivity(passwordModify);
        }
    }
}
