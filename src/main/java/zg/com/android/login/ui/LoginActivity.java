/*
 * Runs the login screen: it restores the saved phone and password, lets the user switch between
 * password and verification-code login, and sends login, code and version-check requests through
 * the presenter. A login tap goes ahead only while the privacy checkbox is ticked. A successful
 * response saves the entered fields and opens ChoiceCompanyActivity for a result, and a RESULT_OK
 * from that screen closes this one. A response code of "-11" runs a version check instead, which
 * may show the update dialog. A later EventUpdateUrl event stores the APK uri and opens the
 * unknown-sources settings screen, and returning from it installs that APK. loginType, isOnClick
 * and mApUri carry state between these callbacks.
 */
package zg.com.android.login.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.elririx.zgbase.bean.VersionNewBean;
import com.elririx.zgbase.eventbus.EventUpdateUrl;
import com.elririx.zgbase.upgrade.UpdateManager;
import com.elririx.zgbase.util.AES128;
import com.elririx.zgbase.util.StringUtils;
import com.elririx.zgbase.view.MyEditTextChange;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zgcommonutils.ToastUtil;
import com.elririx.zgcommonutils.Util;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import tsou.cn.lib_base.utils.ElririxRoute;

import zg.com.android.login.R;
import zg.com.android.login.bean.LoginBeanFeed;
import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.bean.VersionUpdateBeanFeed;
import zg.com.android.login.presenter.UserPresenter;
import zg.com.android.login.view.IUserMvpView;

/**
 * The getMvpPresenter() calls below reach the UserPresenter named here, and the Route path is the
 * ARouter address other modules use to open this screen.
 */
@CreatePresenter(UserPresenter.class)
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, TextWatcher, View.OnClickListener {

    TitleView title;
    private MyEditTextChange et_phone, et_password;
    private EditText et_vercode;
    private LinearLayout ll_vercode;
    private Button btn_login;
    private TextView tv_forget, tv_login_type, tv_vercode;
    /**
     * acconut and password keep the last values read by toLogin, and phone and verCode keep those
     * read by toVerCodeiLogin.
     */
    private String acconut, password, phone, verCode;
    private TextView tv_agreement_private;
    /**
     * Mirrors the privacy checkbox and starts false, so login is refused until the box is ticked.
     */
    private boolean isAgree = false;
    /**
     * False while the 60 second resend countdown runs; only TimerCount.onFinish sets it back to
     * true.
     */
    private boolean isOnClick = true;
    /**
     * Created on the first code request and reused afterwards, so each later request just restarts
     * the same timer.
     */
    private TimerCount mTimerCount;
    /**
     * Only the tv_login_type click changes it, flipping between 0 and 1; toLogin and login() both
     * read it.
     */
    private int loginType = 0;                    //登录方式 默认 0 密码登录, 1验证码登陆
    private CheckBox login_agreement_btn;

    /**
     * Request code for the unknown-sources settings screen; onActivityResult installs mApUri when
     * this code comes back.
     */
    public static final int REQUEST_CODE_APP_INSTALL = 7;
    /**
     * Request code for the storage permission asked for in initView.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * APK location from the last EventUpdateUrl, kept until the user comes back from the
     * install-permission screen.
     */
    private Uri mApUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any findViewById run from the base class's
        // onCreate finds these views.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title = findViewById(R.id.title);
        setTitle("登录");
        // Both the back button and the whole title bar are hidden, so the login screen has no top
        // bar.
        title.getLeftTitleView().setVisibility(View.GONE);
        title.setVisibility(View.GONE);

    }


    @Override
    protected void initView() {
        // Needed for onEventMainThread to receive EventUpdateUrl; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        et_password = findViewById(R.id.et_password);
        et_phone = findViewById(R.id.et_phone);
        et_vercode = findViewById(R.id.et_vercode);
        ll_vercode = findViewById(R.id.ll_vercode);
        btn_login = findViewById(R.id.btn_login);
        tv_forget = findViewById(R.id.tv_forget);
        tv_login_type = findViewById(R.id.tv_login_type);
        tv_vercode = findViewById(R.id.tv_vercode);
        btn_login.setOnClickListener(this);
        tv_vercode.setOnClickListener(this);
        tv_login_type.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        et_password.getEt_edittext().addTextChangedListener(this);
        et_vercode.addTextChangedListener(this);

        et_phone.getEt_edittext().addTextChangedListener(this);

        // Written by login() after a successful login; the "" default leaves the field empty on
        // first use.
        final String phoneSp = (String) SharedPreferencesHelper.getInstance(this)
                .get("user_phone", "");

        // login() stores the password AES-encrypted, so it is decrypted here before it is shown.
        String passwordSp = AES128.aesDecrypt((String) SharedPreferencesHelper.getInstance(this)
                .get("password", ""));

        if (!Util.checkNull(phoneSp.trim())) {
            et_phone.setText(phoneSp);
            // Puts the cursor after the restored number.
            et_phone.getEt_edittext().setSelection(phoneSp.length());
        }

        if (!Util.checkNull(passwordSp.trim())) {
            et_password.setText(passwordSp);
        }

        // Asked on each launch until it is granted; the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }


        tv_agreement_private = findViewById(R.id.tv_agreement_private);
        tv_agreement_private.setOnClickListener(this);

        login_agreement_btn = findViewById(R.id.login_agreement_btn);
        // Keeps isAgree in step with the checkbox for onClick's login check.
        login_agreement_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAgree = true;
                } else {
                    isAgree = false;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }


    @Override
    public void showLoading() {
        // loadingDialog comes from BaseActivity; hideLoading dismisses the same dialog.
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
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so that a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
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
    public void ssoLogin(Feed<SSoBean> loginBeanFeed) {

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the login button, forgot link, mode switch, code
        // button and privacy link each have a branch.
        int viewId = view.getId();
        if (viewId == R.id.btn_login) {
            // Without the ticked privacy box, only a toast is shown and no request is made.
            if (isAgree) {
                toLogin();
            } else {
                ToastUtil.showShort(this, "请勾选隐私政策");
            }

        } else if (viewId == R.id.tv_forget) {
            // Opens the password recovery flow through its route path, with no extras.
            new ElririxRoute<Object>(null).startActivity(this, "/login/FindPassOneActivity");

        } else if (viewId == R.id.tv_login_type) {
            // Flips the mode and then redraws for it. For example, 0 becomes 1, which shows the
            // code row, hides the password field and hides the forgot link.
            if (loginType == 0) {
                loginType = 1;
            } else if (loginType == 1) {
                loginType = 0;
            }
            if (loginType == 0) {
                ll_vercode.setVisibility(View.GONE);
                et_password.setVisibility(View.VISIBLE);
                tv_login_type.setText("验证码登录");
                tv_forget.setVisibility(View.VISIBLE);
                tv_forget.setClickable(true);
            } else {
                tv_login_type.setText("域账号/手机号密码登录");
                ll_vercode.setVisibility(View.VISIBLE);
                et_password.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the link's space in the layout.
                // setClickable(false) stops taps while it is hidden.
                tv_forget.setVisibility(View.INVISIBLE);
                tv_forget.setClickable(false);
            }
        } else if (viewId == R.id.tv_vercode) {
            getVerCodeAction();

        } else if (viewId == R.id.tv_agreement_private) {      //隐私政策
            // Opens the shared web view screen, passing the privacy page address and title as
            // route parameters.
            new ElririxRoute<Object>(null)
                    .startActivity(this, "/webview/BrowserActivity", new HashMap<String, String>() {
                        {
                            put("param_url", "http://portal.example/private.html");
                            put("param_title", "隐私政策");
                        }
                    });

        }
    }

    /**
     * Checks the phone number first, then sends a code request only if no countdown is running. A
     * tap during the countdown shows the repeat toast, and an invalid number shows phone_error.
     */
    private void getVerCodeAction() {
        String phone = et_phone.getText().toString().trim();
        if (StringUtils.checkPhoneNumber(phone)) {
            if (isOnClick) {
                // Cleared before the request is sent, so a second tap cannot send another request
                // until the timer finishes.
                isOnClick = false;
                if (mTimerCount == null) {
                    // 60 000 ms in total, ticking every 1 000 ms.
                    mTimerCount = new TimerCount(60 * 1000, 1000);

                }
                mTimerCount.start();
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("tel", phone);
                getMvpPresenter().appGetCode("basicplatform.scm.platform.ui/app/appGetCode",
                        JSON.toJSON(paramsData));
            } else {
                ToastUtil.showShort(this, getString(R.string.froget_getcode_repeat));
            }
        } else {
            ToastUtil.showShort(this, getString(R.string.phone_error));
        }
    }


    /**
     * Counts down on the code button and turns it back into a resend button at the end, sharing
     * isOnClick with getVerCodeAction.
     */
    private class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables code requests and restores the clickable colour and the resend label.
            isOnClick = true;
            tv_vercode.setTextColor(Color.parseColor("#719BEF"));
            tv_vercode.setText(getString(R.string.valid_code_re));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_vercode.setTextColor(Color.parseColor("#999999"));
            // Integer division drops the remainder: 30 500 ms left shows "30s".
            tv_vercode.setText((millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public void appGetCode(Feed feed) {

    }

    /**
     * Validates the phone first and then the code, toasting for whichever check fails first.
     */
    public void toVerCodeiLogin() {
        phone = et_phone.getText().toString().trim();
        verCode = et_vercode.getText().toString().trim();
        if (!StringUtils.checkPhoneNumber(phone)) {
            ToastUtil.showShort(LoginActivity.this, getResources().getString(R.string.phone_error));
        } else if ("".equals(verCode)) {
            ToastUtil.showShort(LoginActivity.this, "请输入正确的验证码");
        } else {
            String[] keys = {"account", "verifyCode"};
            String[] values = {phone, verCode};

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    /**
     * Reads the account and the password. The password is required only in mode 0 and the code
     * only in mode 1; the first missing value gives a toast and stops the request.
     */
    public void toLogin() {
        acconut = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();
        if (StringUtils.isEmpty(acconut)) {
            ToastUtil.showShort(this, getResources().getString(R.string.account_error));
        } else if (loginType == 0 && StringUtils.isEmpty(password)) {
            ToastUtil.showShort(this, "请输入密码");
        } else {
            String vercode = et_vercode.getText().toString().trim();     //判断 是验证码登录
            if (loginType != 0 && StringUtils.isEmpty(vercode)) {
                ToastUtil.showShort(this, "请输入验证码");
            } else {
                // The password is encrypted and sent in both modes; in code mode it is whatever
                // the hidden field holds.
                String passwordAes = AES128.aesEncrypt(password);
                AES128.aesDecrypt(passwordAes);
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("tel", acconut);
                paramsData.put("password", passwordAes);
                // For example, code mode with code "1234" adds loginType "1" and vercode "1234";
                // password mode adds only loginType "0".
                if (loginType == 0) {
                    paramsData.put("loginType", "0");
                } else {
                    paramsData.put("loginType", "1");
                    paramsData.put("vercode", vercode);
                }
                // getVersionCode and getVersionName fall back to "0" and "1.0.0" when the package
                // lookup throws.
                paramsData.put("versionCode", getVersionCode());   //app 的build码
                paramsData.put("appVersion", getVersionName());    //app 展示的版本名
                paramsData.put("systemType", "1");        //0苹果，1安卓
                // The device model and device name, joined by a space.
                paramsData.put("phoneInfo", LoginActivity.getSystemModel());
                getMvpPresenter().login("basicplatform.scm.platform.ui/app/appLogin_V2",
                        JSON.toJSON(paramsData));

            }
        }
    }


    /**
     * A null feed is ignored. Code "-11" starts the version check and skips saving and navigation.
     */
    @Override
    public void login(LoginBeanFeed loginBeanFeed) {
        if (loginBeanFeed != null) {
            if ("-11".equals(loginBeanFeed.getCode())) {
                appVersionUpdateData();
            } else {
                SharedPreferencesHelper.getInstance(this).put("user_phone", et_phone.getText().toString().trim());   //手机号和密码存本地
                // Stored encrypted; initView decrypts it to prefill the field on the next launch.
                SharedPreferencesHelper.getInstance(this).put("password", AES128.aesEncrypt(et_password.getText().toString().trim()));
                SharedPreferencesHelper.getInstance(this).put("vercode", et_vercode.getText().toString().trim());  //验证码
                SharedPreferencesHelper.getInstance(this).put("loginType", loginType + "");              //登录类型,

                Intent mIntent = new Intent(this, ChoiceCompanyActivity.class);
                Bundle bundle = new Bundle();
                // The whole response is passed serialized under the key "ChoiceCompanyActivity".
                bundle.putSerializable("ChoiceCompanyActivity", loginBeanFeed);
                mIntent.putExtras(bundle);
                // Request code 1 is matched in onActivityResult, which closes this screen when
                // that flow returns RESULT_OK.
                startActivityForResult(mIntent, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install-permission screen may return RESULT_CANCELED after a grant.
        if (resultCode == RESULT_OK || requestCode == REQUEST_CODE_APP_INSTALL && getPackageManager().canRequestPackageInstalls()) {
            // && binds tighter than ||, so request 1 gets here only with RESULT_OK. The install
            // request also gets here when install permission is granted, whatever the result code.
            switch (requestCode) {
                case 1:
                    this.finish();
                    break;
                case REQUEST_CODE_APP_INSTALL:
                    Util.installApk(this, mApUri);
                    break;

            }
        }
    }


    /**
     * Asks the server whether a newer Android build exists for this app mark; the answer arrives
     * in appVersionUpdate.
     */
    public void appVersionUpdateData() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("systemType", "1");   //1安卓，0苹果
        paramsData.put("appMark", "zgCloud");
        paramsData.put("versionCode", getVersionCode());
        getMvpPresenter().appVersionUpdate("basicplatform.scm.platform.ui/app/appCheckVersion",
                JSON.toJSON(paramsData));
    }


    /**
     * Static so it can be called without an instance; toLogin sends it as phoneInfo.
     */
    public static String getSystemModel() {
        return Build.MODEL + " " + Build.DEVICE;
    }

    /**
     * Falls back to "1.0.0" if the package lookup throws.
     */
    public String getVersionName() {
        String versionName = "1.0.0";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /********************************************************更新相关********************************************************/
    public String getVersionCode() {
        // Turns the integer versionCode into a string for request maps, for example 12 becomes
        // "12"; it falls back to "0" on error.
        String versionCode = "0";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int versionCodeInt = packInfo.versionCode;
            versionCode = versionCodeInt + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void appVersionUpdate(VersionUpdateBeanFeed versionBeanFeed) {
        // Only the first entry of a non-empty result is used. update_dialog is set to "0" whenever
        // the list has entries, even if no update is offered.
        if (versionBeanFeed != null) {
            List<VersionNewBean> versionList = versionBeanFeed.getResult();
            if (!Util.checkNull(versionList)) {
                SharedPreferencesHelper.getInstance(this).put("update_dialog", "0"); //更新
                VersionNewBean versionBean = versionList.get(0);
                String isNew = versionBean.getIsNew();
                String isForce = versionBean.getIsForce();
                String infor = versionBean.getDescription();
                String url = versionBean.getDownloadUrl();
                String updateVersion = versionBean.getAppVersion();
                String newVersion = versionBean.getAppVersion();
                // An update is offered only when isNew is "1". isForce "1" makes it forced, and
                // any other value makes it optional.
                if (isNew.equals("1")) {  //有新版本
                    if (isForce.equals("1")) {
                        upgradeApp(true, infor, url, updateVersion, newVersion);  //强制
                    } else {
                        upgradeApp(false, infor, url, updateVersion, newVersion); //非强制更新
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it configures the static UpdateManager,
     * starting with createLoader, and then shows the dialog.
     */
    public void upgradeApp(boolean isForceUpdate, String infor, String urlLink, final String updateVersion, String versionTemp) {
        if (urlLink != null && !"".equals(urlLink)) {
            UpdateManager.createLoader(this);
            UpdateManager.url(urlLink);    //下载apk的链接绝对路径
            UpdateManager.content(infor, updateVersion, versionTemp);
            UpdateManager.isForceUpdate(isForceUpdate);   //是否强制更新
            UpdateManager.show();
        }
    }

    /**
     * EventBus calls this on the main thread for EventUpdateUrl because of the method's name. The
     * uri is stored first so that onActivityResult can install it later.
     */
    public void onEventMainThread(EventUpdateUrl event) {
        mApUri = event.getApkUri();
        startInstallPermissionSettingActivity();
    }

    /**
     * Opens this app's page in the install-unknown-apps settings; the result comes back with
     * REQUEST_CODE_APP_INSTALL.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }
}
