/*
 * Shows a full-screen splash, then after two seconds routes onward based on the stored
 * "login_status". A status of 1 resends the saved credentials through the presenter's SSO call;
 * any other status opens the login route. The SSO outcome is handled in two callbacks. ssoLogin
 * saves the returned ticket, account and profile fields to preferences, where FlutterViewActivity
 * later reads the ticket and account. hideLoading opens the main route while login_status is 1.
 * Each route change also finishes this activity. Launching resets "update_dialog" to "1" so
 * TestBrowserActivity's version check runs.
 */
package com.basic.elririx.zgbasiccomponentproject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;
import com.basic.elririx.zgbasiccomponentproject.news.presenter.LoadPresenter;
import com.basic.elririx.zgbasiccomponentproject.news.view.ILoadMvpView;
import com.elririx.zgcommonutils.DensityUtil;

import java.util.HashMap;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.com.android.login.bean.SSoBean;

@CreatePresenter(LoadPresenter.class)
public class WelcomeActivity extends BaseActivity<ILoadMvpView, LoadPresenter> implements ILoadMvpView {

    private Button btn_sit, btn_uat, btn_mit, btn_pro;
    private LinearLayout ll_test;

    private Handler handler;

    private Runnable jumpRunnable;

    /**
     * 跳转登录页
     */
    public final static int MODE_DEFAULT = 0;

    /**
     * 跳转主页
     */
    public final static int MODE_SONIC = 1;


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Reads five saved values, each defaulting to "" when absent, and packs them with an empty
     * "UUID" into a map. The map is sent as JSON to the appSSO path through the presenter. This
     * method navigates nowhere itself; the main page is opened from hideLoading.
     */
    private void appSSOLoginData(){

        SharedPreferencesHelper.getInstance(this);
        String tel = (String) SharedPreferencesHelper.get("user_phone", "");
        SharedPreferencesHelper.getInstance(this);
        String loginType = (String) SharedPreferencesHelper.get("loginType", "");
        SharedPreferencesHelper.getInstance(this);
        String password = (String) SharedPreferencesHelper.get("password", "");
        SharedPreferencesHelper.getInstance(this);
        String vercode = (String) SharedPreferencesHelper.get("vercode", "");
        SharedPreferencesHelper.getInstance(this);
        String tenantCode = (String) SharedPreferencesHelper.get("companyCode", "");

        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("tel", tel);
        paramsData.put("loginType", loginType);
        paramsData.put("password", password);
        paramsData.put("tenantCode", tenantCode);
        paramsData.put("vercode", vercode);
        paramsData.put("UUID", "");

        getMvpPresenter().appSSO("basicplatform.scm.platform.ui/app/appSSO", JSON.toJSON(paramsData));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, which here also runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        super.onCreate(savedInstanceState);

        DensityUtil.px2dip(this, 30);
        DensityUtil.px2sp(this, 30);

        float xdpi = getResources().getDisplayMetrics().xdpi;
        float ydpi = getResources().getDisplayMetrics().ydpi;

        SharedPreferencesHelper.getInstance(this);
        SharedPreferencesHelper.put("update_dialog", "1");

        // The 2000 ms delay keeps the splash visible before the login state is checked.
        intentUi(2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The no-argument Handler uses the current thread's looper. Since this is called from
     * onCreate, the runnable runs on the main thread after delayMillis. login_status is read when
     * the runnable fires, not when it is posted. For example, 1 leads to appSSOLoginData, while
     * the default -1 (never stored) or any other value opens the login page.
     */
    private void intentUi(final long delayMillis) {
        // 已登录则自动登录，否则跳转登录页
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                SharedPreferencesHelper.getInstance(WelcomeActivity.this);
                int login_status = (Integer) SharedPreferencesHelper.get("login_status", -1);
                if (login_status == 1 ) {
                    appSSOLoginData();
                } else {
                   startBrowserActivity(MODE_DEFAULT);
                }
            }
        };
        handler = new Handler();
        handler.postDelayed(jumpRunnable, delayMillis);
    }

    // 跳转至登录页或主页
    private void startBrowserActivity(int mode) {
        // MODE_DEFAULT opens "/login/LoginActivity"; any other mode, including MODE_SONIC, opens
        // "/app/test/ZGMainActivity". Both branches use NEW_TASK | CLEAR_TOP with an empty
        // parameter map, then call finish() so the splash does not stay in the back stack.
        if (mode == MODE_DEFAULT) {
            ElririxRoute<Object> elririxRoute = new ElririxRoute<Object>(null);
            HashMap<String, String> hashMap = new HashMap<>();
            elririxRoute.startActivity(this, "/login/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, hashMap);
            finish();
        } else {
            ElririxRoute<Object> elririxRoute = new ElririxRoute<Object>(null);
            HashMap<String, String> hashMap = new HashMap<>();
            elririxRoute.startActivity(this, "/app/test/ZGMainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, hashMap);
            finish();
        }
    }

    @Override
    protected void setStatusBar() {
    }


    /**
     * Posts startBrowserActivity(mode) with a 500 ms delay on the calling thread's looper.
     */
    public void setBaseUrl(String testType, String envUrl, final int mode) {
        new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        startBrowserActivity(mode);
                    }

                },
                500);
    }

    /**
     * Ends the current process outright, without finishing any activity first.
     */
    public void restartApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The loading callbacks do nothing on this screen; only hideLoading acts.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int cancelable) {

    }

    /**
     * Rereads login_status. Only the value 1 leads to the main route through MODE_SONIC; other
     * values leave the splash in place.
     */
    @Override
    public void hideLoading() {
        SharedPreferencesHelper.getInstance(this);
        int login_status = (Integer) SharedPreferencesHelper.get("login_status", -1);
        if(login_status==1)
        {
            startBrowserActivity(MODE_SONIC);
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {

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

    /**
     * A null feed is ignored. Otherwise getResult() is dereferenced for every field, so it must be
     * non-null. The "ticket" and "account" keys are the ones FlutterViewActivity reads to answer
     * getToken and getAccountCode.
     */
    @Override
    public void ssoLogin(Feed<SSoBean> sSoBeanFeed) {
        if (sSoBeanFeed != null) {
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("ticket", sSoBeanFeed.getResult().getTicket());//用户accounttoken
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("accountName", sSoBeanFeed.getResult().getAccountName());//用户姓名
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("account", sSoBeanFeed.getResult().getAccount());//用户工号
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("userId", sSoBeanFeed.getResult().getAccountPkid());//用户Id
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("tel", sSoBeanFeed.getResult().getTel());// 手机号码
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("companyCname", sSoBeanFeed.getResult().getCompanyName());// 企业名字
            SharedPreferencesHelper.getInstance(this);
            SharedPreferencesHelper.put("appCompanyIcon", sSoBeanFeed.getResult().getAppCompanyIcon());

        }
    }

    @Override
    public void appVersionUpdate(VersionBeanFeed versionNewBeanFeed) {

    }


}
