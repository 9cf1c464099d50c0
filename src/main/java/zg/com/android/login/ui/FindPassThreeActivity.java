/*
 * Final step of password recovery. Pressing next sends a reset request built only from the phone,
 * ticket and company code stored in shared preferences. When the presenter reports back through
 * appResetPassword, this activity opens PassModifySuccessActivity with an int extra "type" set to
 * 1. The loading and message callbacks use the inherited loadingDialog and ToastUtil, and the
 * other view callbacks are empty.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import java.util.HashMap;

import zg.com.android.login.R;
import zg.com.android.login.presenter.FindPassPresenter;
import zg.com.android.login.view.IFindPassMvpView;

/**
 * Has no route annotation; FindPassTwoActivity reaches it through an explicit intent.
 */
@CreatePresenter(FindPassPresenter.class)
public class FindPassThreeActivity extends BaseActivity<IFindPassMvpView, FindPassPresenter> implements IFindPassMvpView, View.OnClickListener {
    private Button btn_next;
    TitleView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpass_three);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("密码修改");
    }

    @Override
    protected void initView() {
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);

    }

    @Override
    public void appGetCode(Feed feed) {

    }

    /**
     * Callback from FindPassPresenter once the reset request returns. This activity is not
     * finished, so it stays on the back stack beneath the success screen.
     */
    @Override
    public void appResetPassword(Feed feed) {
        Intent findSuccess = new Intent(FindPassThreeActivity.this, PassModifySuccessActivity.class);
        findSuccess.putExtra("type", 1);
        startActivity(findSuccess);

    }


    @Override
    public void showLoading() {
        loadingDialog.showDefalutLoadingDialog(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dimissLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showErrorMsg(String msg, String content) {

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
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        // No input field on this screen feeds the request. Each stored value falls back to an
        // empty string when missing and is sent without any check.
        if (id == R.id.btn_next) {
            //请求修改密码：
            SharedPreferencesHelper.getInstance(this);
            String tel = (String) SharedPreferencesHelper.get("user_phone", "");
            SharedPreferencesHelper.getInstance(this);
            String ticket = (String) SharedPreferencesHelper.get("ticket", "");
            SharedPreferencesHelper.getInstance(this);
            String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
            HashMap<String, String> paramsData = new HashMap<>();
            paramsData.put("tel", tel);
            paramsData.put("ticket", ticket);
            paramsData.put("tenantCode", tenantCode);
            // JSON.toJSON turns the map into a JSON object with the keys tel, ticket and
            // tenantCode.
            getMvpPresenter().appResetPassword("basicplatform.scm.platform.ui/app/appResetPassword", JSON.toJSON(paramsData));


        }
    }
}
