/*
 * Second step of password recovery. The user types a phone number and taps the get-code label to
 * request a verification code, and a 60-second countdown shown on that same label blocks repeat
 * requests. The next button opens FindPassThreeActivity without checking any input. The isOnClick
 * flag links the parts: getVerCodeAction clears it when a request is sent, and TimerCount.onFinish
 * and cancelTimer set it back.
 */
package zg.com.android.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.elririx.zgbase.util.StringUtils;
import com.elririx.zgbase.view.MyEditTextChange;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;

import java.util.HashMap;

import zg.com.android.login.R;
import zg.com.android.login.presenter.FindPassPresenter;
import zg.com.android.login.view.IFindPassMvpView;

@CreatePresenter(FindPassPresenter.class)
public class FindPassTwoActivity extends BaseActivity<IFindPassMvpView, FindPassPresenter> implements IFindPassMvpView, View.OnClickListener {
    private Button btn_next;
    private MyEditTextChange et_phone;
    TitleView title;
    private TextView tv_getcode;
    /**
     * True while a new code request may be sent.
     */
    private boolean isOnClick = true;
    /**
     * Created on the first request and reused for every later one.
     */
    private TimerCount mTimerCount;
    /**
     * Never reassigned from 0 in this class, so the case in succeed's switch does not match.
     */
    private int nettype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpass_two);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("");
    }

    @Override
    protected void initView() {
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(this);
        et_phone = findViewById(R.id.et_phone);
    }

    @Override
    public void appGetCode(Feed feed) {

    }

    @Override
    public void appResetPassword(Feed feed) {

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
        switch (nettype) {
            case 1:

                break;
        }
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

        if (id == R.id.tv_getcode) {
            getVerCodeAction();

        } else if (id == R.id.btn_next) {
            // Moves on without validating the phone or any code.
            Intent setNewPass = new Intent(FindPassTwoActivity.this, FindPassThreeActivity.class);
            startActivity(setNewPass);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCodeAction() {
        // An invalid number shows the phone_error toast. A valid number while the countdown is
        // running shows the repeat-request toast instead.
        String phone = et_phone.getText().toString().trim();
        if (StringUtils.checkPhoneNumber(phone)) {
            if (isOnClick) {
                isOnClick = false;
                //获取验证码请求：
                SharedPreferencesHelper.getInstance(this);
                String tel = (String) SharedPreferencesHelper.get("user_phone", "");
                HashMap<String, String> paramsData = new HashMap<>();
                // The request body uses the typed number, not the stored user_phone value read
                // just above.
                paramsData.put("tel", phone);
                getMvpPresenter().appGetCode("basicplatform.scm.platform.ui/app/appGetCode", JSON.toJSON(paramsData));

                if (mTimerCount == null) {
                    // Runs 60 000 ms with 1 000 ms ticks. Since millisUntilFinished/1000
                    // truncates, the label reads about 60s at the start and then drops by one each
                    // second.
                    mTimerCount = new TimerCount(60 * 1000, 1000);
                }
                // The countdown starts as soon as the request is sent, whatever the server
                // replies.
                mTimerCount.start();

            } else {
                ToastUtil.showShort(this, getString(R.string.froget_getcode_repeat));
            }
        } else {
            ToastUtil.showShort(this, getString(R.string.phone_error));
        }
    }

    /**
     * A non-static inner CountDownTimer, so it can reach isOnClick and tv_getcode. Its callbacks
     * run on the thread that created it, which here is the UI thread.
     */
    private class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Allows requests again and restores the blue resend label.
            isOnClick = true;
            tv_getcode.setTextColor(Color.parseColor("#719BEF"));
            tv_getcode.setText(getString(R.string.valid_code_re));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label turns grey and shows the whole seconds left.
            tv_getcode.setTextColor(Color.parseColor("#999999"));
            tv_getcode.setText((millisUntilFinished / 1000) + "s");
        }
    }

    /**
     * Stops a running countdown and allows requests again. The text is reset, but the colour stays
     * the grey set by the last tick. Nothing happens if no timer was ever created.
     */
    private void cancelTimer() {
        if (mTimerCount != null) {
            isOnClick = true;
            mTimerCount.cancel();
            tv_getcode.setText(getString(R.string.valid_code_re));
        }
    }
}
