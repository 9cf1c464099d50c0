/*
 * Screen for changing the signed-in user's password. Clicking the next button reads the stored
 * phone, ticket and company code, checks the three password fields, encrypts them with AES128 and
 * asks ModifyPassPresenter to send them as JSON. When the presenter reports success through
 * appModifyPassword, the stored login data is cleared and the success screen opens in place of
 * this one. Error messages appear as toasts, and the loading dialog follows the presenter's start
 * and finish events.
 */
package elririx.com.mybusiness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elririx.zgbase.util.AES128;
import com.elririx.zgbase.view.MyEditTextChange;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import zg.com.android.login.ui.PassModifySuccessActivity;

import elririx.com.mybusiness.R;
import elririx.com.mybusiness.presenter.ModifyPassPresenter;
import elririx.com.mybusiness.view.IModifyPassMvpView;

@CreatePresenter(ModifyPassPresenter.class)
public class ModifyPasswordActivity extends BaseActivity<IModifyPassMvpView, ModifyPassPresenter> implements IModifyPassMvpView, View.OnClickListener {
    TitleView title;
    private Button btn_next;
    /**
     * Fields for the current, new and confirmation passwords; their trimmed text is read on each
     * submit.
     */
    private MyEditTextChange et_password;
    private MyEditTextChange et_password_new;
    private MyEditTextChange et_repassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_modify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("密码修改");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        btn_next = findViewById(R.id.btn_next);
        et_password = findViewById(R.id.et_password);
        et_password_new = findViewById(R.id.et_password_new);
        et_repassword = findViewById(R.id.et_repassword);

        btn_next.setOnClickListener(this);
    }

    @Override
    protected void setData() {

    }

    /**
     * 修改密码
     * ticket,tenantCode,tel,password|新密码|确认密码
     */
    private void modifyPassData() {
        // Each static get or put in this class is preceded by getInstance(this); the second
        // argument to get is the empty-string default handed to the helper.
        SharedPreferencesHelper.getInstance(this);
        String tel = (String) SharedPreferencesHelper.get("user_phone", "");
        SharedPreferencesHelper.getInstance(this);
        String ticket = (String) SharedPreferencesHelper.get("ticket", "");
        SharedPreferencesHelper.getInstance(this);
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");
        // All three inputs are trimmed, so a field holding only spaces counts as empty in the
        // checks below.
        String password = et_password.getText().toString().trim();
        String newPassword1 = et_password_new.getText().toString().trim();
        String newPassword2 = et_repassword.getText().toString().trim();
        // Checks run in order and stop at the first failure, showing one toast: current empty, new
        // empty, confirmation empty, then mismatch. For example, "abc" and "abd" pass the empty
        // checks but fail the equality check, so nothing is sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(ModifyPasswordActivity.this, "原始密码不能为空");
        } else if (TextUtils.isEmpty(newPassword1)) {
            ToastUtil.showShort(ModifyPasswordActivity.this, "新密码不能为空");
        } else if (TextUtils.isEmpty(newPassword2)) {
            ToastUtil.showShort(ModifyPasswordActivity.this, "确认密码不能为空");
        } else if (!newPassword1.equals(newPassword2)) {
            ToastUtil.showShort(ModifyPasswordActivity.this, "新密码和确认密码不一致");
        } else {
            // The payload is built only after every check passes. The stored tel, ticket and
            // tenantCode go in as read, possibly empty, while all three passwords, including the
            // confirmation, are encrypted with AES128.
            Map<String, String> paramsData = new HashMap<>();
            paramsData.put("tel", tel);
            paramsData.put("ticket", ticket);
            paramsData.put("tenantCode", tenantCode);
            paramsData.put("password", AES128.aesEncrypt(password));
            paramsData.put("newPassword1", AES128.aesEncrypt(newPassword1));
            paramsData.put("newPassword2", AES128.aesEncrypt(newPassword2));

            // The map is converted with fastjson's JSON.toJSON and passed to the presenter
            // together with the request path.
            getMvpPresenter().appModifyPassword("basicplatform.scm.platform.ui/app/appModifyPassword", JSON.toJSON(paramsData));
        }
    }

    @Override
    public void appModifyPassword(Feed bean) {
        // A null feed does nothing. Otherwise the stored password, company details, ticket and
        // account name are blanked, loginType is set to "0" and login_status to -1, and then the
        // success screen opens.
        if (bean != null) {
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("password", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("companyName", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("companyCode", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("domain", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("industryCode", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("loginType", "0");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("ticket", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("accountName", "");
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("login_status", -1);

            Intent sucessModify = new Intent(this, PassModifySuccessActivity.class);
            startActivity(sucessModify);

            // finish removes this screen, so going back from the success screen does not return to
            // the form.
            finish();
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
    public void responseSucceed(Feed bean) {

    }

    @Override
    public void succeed(BaseFeed bean) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String errorType) {

    }

    @Override
    public void showMsg(String message) {
        // The presenter uses this for failure text and for responses with code "-1".
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showLoading() {
        // Shown when a request starts and dismissed by hideLoading when the presenter's callback
        // finishes.
        loadingDialog.showDefalutLoadingDialog(ModifyPasswordActivity.this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int totalNumber) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dimissLoadingDialog();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent first; after that, only btn_next triggers the submit.
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.btn_next) {
            modifyPassData();
        }
    }
}
