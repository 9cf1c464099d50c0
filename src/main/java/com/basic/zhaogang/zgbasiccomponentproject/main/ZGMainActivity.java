/*
 * Main tabbed screen: one container holds four lazily created fragments, and a tab is switched by
 * hiding every added fragment and then adding or showing the chosen one. On each resume the
 * activity asks the presenter for a pending item count, which responseSucceed shows in tv_badge.
 * While the stored update_dialog flag is "1", it also checks for a newer app version. That check
 * leads to UpdateManager; when an EventUpdateUrl event arrives, it leads to the unknown-sources
 * settings screen and then to installation in onActivityResult. Push alias binding follows stored
 * preferences and a broadcast receiver that reacts to logout, badge, push-on and push-off codes.
 * The back key goes through a twice-press exit helper.
 */
package com.basic.zhaogang.zgbasiccomponentproject.main;

import android.Manifest;
import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;
import business.com.lib_mvp.view.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.android.zg.homebusiness.ui.fragments.HomeFragment;
import com.basic.zhaogang.zgbasiccomponentproject.R;
import com.basic.elririx.zgbasiccomponentproject.main.BusinessApp;
import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;
import com.basic.elririx.zgbasiccomponentproject.news.presenter.LoadPresenter;
import com.basic.elririx.zgbasiccomponentproject.news.view.ILoadMvpView;
import com.basic.zhaogang.zgbasiccomponentproject.utils.ExitHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.elririx.zgbase.bean.VersionNewBean;
import com.elririx.zgbase.eventbus.EventUpdateUrl;
import com.elririx.zgbase.upgrade.UpdateManager;
import com.elririx.zgcommonutils.Util;
import com.elririx.zguicomponent.dialog.PrivacyAgreementDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import bravatro.android.ui.materialdesignlibrary.views.LayoutRipple;

import zg.com.android.login.bean.SSoBean;
import zg.com.android.login.ui.LoginActivity;

import elririx.com.mybusiness.fragment.MyFragment;
import elririx.com.reportbusiness.fragment.ReportFormsFragment;
import elririx.com.zgbacklogbusiness.fragment.BacklogFragment;

@CreatePresenter(LoadPresenter.class)
@Route(path = "/app/test/ZGMainActivity")
public class ZGMainActivity
        extends BaseActivity<ILoadMvpView, LoadPresenter>
        implements ILoadMvpView, PrivacyAgreementDialog.OnClickDialogListener,LifecycleOwner {

    /**
     * Exact action MessageReceiver's filter matches; a broadcast with any other action never
     * reaches onReceive.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.basic.elririx.zgbasiccomponentproject.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";
    //    权限申请的code
    private static final int RC_PERMISSIONS = 123;
    /**
     * Ties the unknown-sources settings screen started in startInstallPermissionSettingActivity to
     * the branch in onActivityResult.
     */
    public static final int REQUEST_CODE_APP_INSTALL = 7;
    /**
     * 权限申请
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Set to this in onCreate before switchTab(0); initTab and switchTab read colours through it.
     */
    protected Context context;
    @Bind(R.id.tab_home)
    LayoutRipple tab_home;
    @Bind(R.id.tab_home_icon)
    ImageView tabHomeIcon;
    @Bind(R.id.tab_home_text)
    TextView tabHomeText;
    @Bind(R.id.tab_calendar)
    LayoutRipple tab_calendar;
    @Bind(R.id.tab_calendar_icon)
    ImageView tabCalendarIcon;
    @Bind(R.id.tab_calendar_text)
    TextView tabCalendarText;
    @Bind(R.id.tab_shoppingcart)
    LayoutRipple tab_shoppingcart;
    @Bind(R.id.tab_shoppingcart_icon)
    ImageView tab_shoppingcart_icon;
    @Bind(R.id.tab_shoppingcart_text)
    TextView tab_shoppingcart_text;
    @Bind(R.id.tab_my)
    LayoutRipple tab_my;
    @Bind(R.id.tab_my_icon)
    ImageView tabMyIcon;
    @Bind(R.id.tab_my_text)
    TextView tabMyText;
    /**
     * Assigned in onCreate before the first switchTab, which begins every transaction from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Replaced by each switchTab call; it only holds the most recent transaction.
     */
    private FragmentTransaction transaction;
    /**
     * The four tab fragments stay null until their tab is first chosen. hideFragment skips the
     * null ones, and switchTab adds a fragment only while its field is still null.
     */
    private BaseFragment zgCloudFragment;
    private BaseFragment homeFragment;
    private BaseFragment noticeFragment;
    private BaseFragment myFragment;
    /**
     * Receives every key press through onKeyDown; built in onCreate.
     */
    private ExitHelper.TwicePressHolder mExitHelper;
    /**
     * Written by onEventMainThread and read after the settings screen returns, so it must be set
     * before that screen is started.
     */
    private Uri mApUri;
    private MessageReceiver mMessageReceiver;
    @Bind(R.id.tv_badge)
    TextView tv_badge;
    /**
     * Handed out by getLifecycle so lifecycle observers can attach to this activity.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Requested together by initPermissions; EasyPermissions checks that all five are held.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE

    };

    /**
     * Resumes push and binds the stored phone number as alias, or removes the alias when none is stored.
     */
    private void initJpush() {
        // Every SharedPreferencesHelper get or put in this class is preceded by getInstance with a
        // context, and the same order is kept here.
        SharedPreferencesHelper.getInstance(this);
        String userPhone = (String) SharedPreferencesHelper.get("user_phone","");
        JPushInterface.resumePush(this);
        String registrationId = JPushInterface.getRegistrationID(this);
        // Without a registration id, no alias is set or deleted. The id's hashCode is the sequence
        // number, so the same id always yields the same int for setAlias and deleteAlias.
        if (!TextUtils.isEmpty(registrationId)) {
            if (!TextUtils.isEmpty(userPhone)){
                JPushInterface.setAlias(getApplicationContext(), registrationId.hashCode(),
                        userPhone);
            }else {
                // An empty stored phone removes any alias left from an earlier login.
                JPushInterface.deleteAlias(getApplicationContext(), registrationId.hashCode());
            }

        }
    }

    /**
     * Removes the alias without resuming push; used when the receiver gets the logout code or the
     * push-off code.
     */
    private void deleteAliasToJpush() {
        String registrationId = JPushInterface.getRegistrationID(this);
        if (!TextUtils.isEmpty(registrationId)) {
            JPushInterface.deleteAlias(getApplicationContext(), registrationId.hashCode());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The badge count is re-requested on every resume, so it stays current after returning
        // from other screens.
        findProcessDetailByCondition();
        SharedPreferencesHelper.getInstance(this);
        // The default "1" makes the version check run on every resume until appVersionUpdate gets
        // a non-empty version list and stores "0". For example, a server error leaves the flag at
        // "1", so the next resume asks again.
        String update_dialog = (String) SharedPreferencesHelper.get("update_dialog","1");
        if (update_dialog.equals("1")){
            appVersionUpdateData();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Layout, view binding, context and fragmentManager are all set before super.onCreate, so
        // anything the base class's onCreate triggers can already use the views.
        setContentView(R.layout.activity_zgmain);
        ButterKnife.bind(this);
        this.context = this;
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        // The home tab (index 0) is shown at startup, which creates and adds HomeFragment.
        switchTab(0);
        SharedPreferencesHelper.getInstance(context);
        // An unset value (empty) or "1" initialises push; any other stored value, such as "0",
        // skips it.
        String notice_switch_isopen = (String) SharedPreferencesHelper.get("noticeisopen","");
        if (TextUtils.isEmpty(notice_switch_isopen)){
            initJpush();
        }else {
            if (notice_switch_isopen.equals("1")){
                initJpush();
            }
        }

        // Registered here and unregistered in onDestroy, guarded by the null check there.
        registerMessageReceiver();
        // showExitTip shows a toast and also reports it to VdsAgent. exit finishes the activity,
        // stops the app through BusinessApp and stores mainactivityState as "0".
        mExitHelper = new ExitHelper.TwicePressHolder(new ExitHelper.IExitInterface() {
            @Override
            public void showExitTip() {
                Toast toast = Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void exit() {
                finish();
                BusinessApp.getApp().stop();
                SharedPreferencesHelper.getInstance(ZGMainActivity.this);
                SharedPreferencesHelper.put("mainactivityState","0");


            }
        },3000);
        // At startup only write access to storage is requested, under REQUEST_PERMISSION_STORAGE.
        // The wider permission set is requested only through initPermissions.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code reaches the return; only the storage code's result is inspected.
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
            return;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event, not just back, goes to the exit helper, and its return value decides
        // whether the event counts as handled.
        return mExitHelper.onKeyDown(keyCode, event);
    }


    @Override
    public void showLoading() {

    }



    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    /**
     * Requests all five permissions at once under RC_PERMISSIONS, with a rationale message, and
     * only when at least one is missing.
     */
    private void initPermissions() {
        if (!hasPermissions()) {
            EasyPermissions.requestPermissions(ZGMainActivity.this, "\u4e3a\u4e86\u6b63\u5e38\u7684\u4f7f\u7528\u793a\u4f8b\u5e94\u7528\u9700\u8981\u8bbf\u95ee\u4ee5\u4e0b\u6743\u9650",
                    RC_PERMISSIONS, permissions);
        }
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String content, int cacel) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorCode, String errorMsg) {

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

    /**
     * Receives the pending count from findProcessDetailByCondition as a string. Empty hides the
     * badge, "5" shows it with text "5", and "0" or a negative number hides it. Non-numeric text
     * throws in parseInt, which is caught, so the badge keeps its previous state.
     */
    @Override
    public void responseSucceed(Feed feed) {
        String sum = (String) feed.getResult();
        if (TextUtils.isEmpty(sum)){
            tv_badge.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent, alongside the real
            // setVisibility call.
            VdsAgent.onSetViewVisibility(tv_badge, View.GONE);

        }else {
            try {
                int msgSize = Integer.parseInt(sum);
                if (msgSize>0){
                    tv_badge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_badge, View.VISIBLE);
                    tv_badge.setText(sum);
                }else {
                    tv_badge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_badge, View.GONE);
                }

            } catch (Exception e) {
            }
        }

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; it lets onEventMainThread
        // receive EventUpdateUrl events.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }

    /**
     * Resets all four tabs to the normal icon and tab_text colour, so switchTab only has to
     * highlight the chosen one.
     */
    private void initTab() {
        tabHomeIcon.setImageResource(R.mipmap.home_normal_icon);
        tabCalendarIcon.setImageResource(R.mipmap.category_normal_icon);
        tab_shoppingcart_icon.setImageResource(R.mipmap.shoppingcart_normal_icon);
        tabMyIcon.setImageResource(R.mipmap.my_normal_icon);

        tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabMyText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
    }

    /**
     * Hides every fragment that has been added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (zgCloudFragment != null) {
            transaction.hide(zgCloudFragment);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (noticeFragment != null) {
            transaction.hide(noticeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * Expects idx 0 to 3, as sent by onClick. For example, idx 1 hides every added fragment, then
     * adds ReportFormsFragment the first time or shows it afterwards, and highlights the second
     * tab. Any other idx leaves every fragment hidden and no tab highlighted.
     */
    public void switchTab(int idx) {
        initTab();
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (idx) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // transaction.add runs as an argument before VdsAgent is called, so the
                    // fragment is added even though its result is only passed on for tracking.
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, homeFragment, transaction.add(R.id.container, homeFragment));
                } else {
                    VdsAgent.onFragmentShow(transaction, homeFragment, transaction.show(homeFragment));
                }
                tabHomeIcon.setImageResource(R.mipmap.home_selected_icon);
                tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.blue_48));
                break;
            case 1:
                if (zgCloudFragment == null) {
                    zgCloudFragment = new ReportFormsFragment();
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, zgCloudFragment, transaction.add(R.id.container, zgCloudFragment));
                } else {
                    VdsAgent.onFragmentShow(transaction, zgCloudFragment, transaction.show(zgCloudFragment));
                }
                tabCalendarIcon.setImageResource(R.mipmap.category_selected_icon);
                tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.blue_48));
                break;
            case 2:
                if (noticeFragment == null) {
                    noticeFragment = new BacklogFragment();
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, noticeFragment, transaction.add(R.id.container, noticeFragment));
                } else {
                    VdsAgent.onFragmentShow(transaction, noticeFragment, transaction.show(noticeFragment));
                }
                tab_shoppingcart_icon.setImageResource(R.mipmap.shoppingcart_selected_icon);
                tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.blue_48));

                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, myFragment, transaction.add(R.id.container, myFragment));
                } else {
                    VdsAgent.onFragmentShow(transaction, myFragment, transaction.show(myFragment));
                }
                tabMyIcon.setImageResource(R.mipmap.my_selected_icon);
                tabMyText.setTextColor(ContextCompat.getColor(context, R.color.blue_48));
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a switch commit even after the activity's state has been
        // saved. The change may then be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK and CANCELED results are examined, and both fall through to the same
        // request-code check.
        switch (resultCode) {
            case RESULT_OK:
            case RESULT_CANCELED:
                switch (requestCode) {
                    case REQUEST_CODE_APP_INSTALL:
                        // The install-permission screen may return RESULT_CANCELED after a grant.
                        if (resultCode == RESULT_OK || getPackageManager().canRequestPackageInstalls()) {
                            // Installs the apk whose uri onEventMainThread stored before opening
                            // the settings screen.
                            Util.installApk(this, mApUri);
                        }
                        break;
                    default:
                        break;
                }
        }
    }
    /**
     * Maps the four tab container ids to indices 0 to 3 for switchTab, after reporting the click
     * to VdsAgent.
     */
    @OnClick({R.id.tab_home, R.id.tab_calendar, R.id.tab_shoppingcart, R.id.tab_my})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tab_home:
                switchTab(0);
                break;
            case R.id.tab_calendar:
                switchTab(1);
                break;
            case R.id.tab_shoppingcart:
                switchTab(2);
                break;
            case R.id.tab_my:
                switchTab(3);
                break;
        }
    }

    /**
     * Records that the privacy agreement was accepted, as "1" under privacyagreement.
     */
    @Override
    public void onClickOk() {
        SharedPreferencesHelper.getInstance(this);
        SharedPreferencesHelper.put("privacyagreement", "1");
    }

    @Override
    public void onClickCancel() {

    }


    @Override
    protected void onDestroy() {
        // The base teardown runs first; then the EventBus and broadcast registrations made during
        // creation are released.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (mMessageReceiver!=null){
            unregisterReceiver(mMessageReceiver);
        }

    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver early among receivers matching the same action.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Only senders holding the app's signature permission (the app itself) reach it.
        registerReceiver(mMessageReceiver, filter, getPackageName() + ".permission.JPUSH_MESSAGE", null);
    }

    @Override
    public void ssoLogin(Feed<SSoBean> sSoBeanFeed) {

    }

    /**
     * Asks the server whether a newer app version exists.
     */
    public void appVersionUpdateData(){
        // versionCode is sent as a string, for example "42", taken from getVersionCode.
        HashMap<String,String> paramsData = new HashMap<String,String>();
        paramsData.put("systemType","1");
        paramsData.put("appMark","zgCloud");
        paramsData.put("versionCode",getVersionCode());
        // The presenter's reply arrives in appVersionUpdate.
        getMvpPresenter().appVersionUpdate("basicplatform.scm.platform.ui/app/appCheckVersion", JSON.toJSON(paramsData));
    }
    public String getVersionCode() {
        // If the package lookup throws, "0" is sent as the version code.
        String versionCode = "0";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int version = packageInfo.versionCode;
            versionCode=version+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void appVersionUpdate(VersionBeanFeed versionBeanFeed) {
        // A null feed or an empty version list changes nothing, so the check repeats on the next
        // resume. Otherwise update_dialog becomes "0" before any dialog is shown, which stops
        // later resume checks.
        if (versionBeanFeed!=null){
            List<VersionNewBean> versionBean = versionBeanFeed.getResult();
            if (Util.checkNull(versionBean)){

            }else {
                SharedPreferencesHelper.getInstance(this);
                SharedPreferencesHelper.put("update_dialog","0");
                // Only the first entry of the returned list is used.
                VersionNewBean versionNewBean = versionBean.get(0);
                String isNew = versionNewBean.getIsNew();
                // Trimming lets values such as " 1" compare equal to "1" below.
                isNew=isNew.trim();
                String isForce = versionNewBean.getIsForce();
                isForce=isForce.trim();
                String description = versionNewBean.getDescription();
                String link = versionNewBean.getDownloadUrl();
                String updateVersion = versionNewBean.getAppVersion();
                String version = versionNewBean.getAppVersion();
                // isNew "1" opens the updater, and isForce "1" makes it a forced update. Both
                // version arguments come from getAppVersion.
                if (isNew.equals("1")){
                    if (isForce.equals("1")){
                        upgradeApp(true, description,link,updateVersion,version);
                    }else {
                        upgradeApp(false, description,link,updateVersion,version);

                    }
                }
            }

        }
    }
    public void upgradeApp(boolean isForceUpdate, String updateInfor, String url, String updateVersion, String version) {
        // A null or empty download url shows nothing, even though update_dialog was already set to
        // "0".
        if (url != null && !"".equals(url)) {
            // createLoader is called before the url, content and force settings and before show.
            UpdateManager.createLoader(this);
            UpdateManager.url(url);
            UpdateManager.content(updateInfor, updateVersion,version);
            UpdateManager.isForceUpdate(isForceUpdate);
            UpdateManager.show();
        }
    }
    /**
     * Called when the downloaded apk is ready to be installed.
     */
    public void onEventMainThread(EventUpdateUrl event) {
        // The uri is stored before the settings screen opens, because onActivityResult needs it to
        // install.
        mApUri = event.getApkUri();
        startInstallPermissionSettingActivity();

    }
    @RequiresApi(api =  Build.VERSION_CODES.O)
    public void startInstallPermissionSettingActivity(){
        // Opens this app's unknown-sources settings page; the result comes back under
        // REQUEST_CODE_APP_INSTALL.
        Uri packageURI = Uri.parse("package:"+this.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public static void cancelAllNotifyMsg(Context context){
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted.
        mNotificationManager.cancelAll();
    }
    /**
     * Requests the number of pending workflow items for the badge.
     */
    private void findProcessDetailByCondition(){
        SharedPreferencesHelper.getInstance(this);
        // An empty ticket is sent when none is stored.
        String sso_ticket = (String) SharedPreferencesHelper.get("ticket","");
        HashMap<String,String> paramsData = new HashMap<String,String>();
        paramsData.put("sso_ticket",sso_ticket);
        // The reply, a count string, arrives in responseSucceed.
        getMvpPresenter().findTotalProcessCount("information.platform.workflow.service/workflowApp/findTotalProcessCount", JSON.toJSON(paramsData));

    }
    /**
     * Handles the code extra: "-10" logs out to LoginActivity, "1000" refreshes the badge, "1"
     * re-initialises push and "0" clears notifications and removes the alias. Any other code does
     * nothing.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String code = intent.getStringExtra("code");
            if (code.equals("1000")){
            }
            if (code.equals("-10")){
                deleteAliasToJpush();
                Intent mIntent = new Intent(ZGMainActivity.this,LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so the login screen becomes
                // its only activity.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finish();
            }else if (code.equals("1000")) {
                findProcessDetailByCondition();
            }else if (code.equals("1")){
                initJpush();
            }else if(code.equals("0")){
                // Notifications are cleared before the alias is deleted.
                cancelAllNotifyMsg(getApplicationContext());
                deleteAliasToJpush();
            }
        }
    }
}
