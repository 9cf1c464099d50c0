/*
 * Hosts a Flutter view as the whole screen and links it with native code over three channels.
 * onCreate starts Flutter, creates the view bound to this activity's own LifecycleRegistry, then
 * wires a MethodChannel. That channel answers Dart requests for the stored token, the account code
 * and the whCode intent extra, or closes the activity. sendMessage pushes native text to Dart
 * through either the event channel plugin or the basic message channel plugin. Replies from the
 * basic channel come back through onShowMessage to the UIPresenter. The token and account are read
 * from the same preference keys that WelcomeActivity.ssoLogin writes.
 */
package com.basic.elririx.zgbasiccomponentproject;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.basic.elririx.zgbasiccomponentproject.hybird.BasicMessageChannelPlugin;
import com.basic.elririx.zgbasiccomponentproject.hybird.EventChannelPlugin;
import com.basic.elririx.zgbasiccomponentproject.hybird.IShowMessage;
import com.basic.elririx.zgbasiccomponentproject.hybird.UIPresenter;
import com.basic.elririx.zgbasiccomponentproject.news.bean.VersionBeanFeed;
import com.basic.elririx.zgbasiccomponentproject.news.presenter.LoadPresenter;
import com.basic.elririx.zgbasiccomponentproject.news.view.ILoadMvpView;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterView;

import zg.com.android.login.bean.SSoBean;

@CreatePresenter(LoadPresenter.class)
@Route(path = "/flutter/FlutterViewActivity")
public class FlutterViewActivity extends BaseActivity<ILoadMvpView, LoadPresenter>
        implements ILoadMvpView,LifecycleOwner,IShowMessage {

    public final static String INIT_PARAMS = "initParams";
    /**
     * This channel name must match the name the Dart side uses for its method calls, or those
     * calls never reach the handler below.
     */
    private static final String CHANNEL = "zg.flutter.io/token";
    private static final String TAG = FlutterViewActivity.class.getSimpleName();

    private LifecycleRegistry mLifecycleRegistry;
    /**
     * Starts empty, but onCreate overwrites it with the "whCode" intent extra, which is null when
     * the extra is absent. The handler treats null and empty alike through TextUtils.isEmpty.
     */
    private String whCode ="";
    private BasicMessageChannelPlugin basicMessageChannelPlugin;
    private EventChannelPlugin eventChannelPlugin;
    private UIPresenter uiPresenter;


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Flutter has to begin initializing before any FlutterView is created, so this runs ahead
        // of everything else, even super.onCreate.
        FlutterMain.startInitialization(this);
        super.onCreate(savedInstanceState);
        // The registry must exist before Flutter.createView, because getLifecycle() returns this
        // field and would otherwise hand null to the view.
        mLifecycleRegistry = new LifecycleRegistry(this);

        FlutterView flutterView = Flutter.createView(
                this,
                getLifecycle(),
                "initialRoute"
        );
        whCode = getIntent().getStringExtra("whCode");
        setContentView(flutterView);
        // Both plugins bind to the same view, and sendMessage chooses between them on each call.
        basicMessageChannelPlugin = new BasicMessageChannelPlugin(flutterView);
        eventChannelPlugin = EventChannelPlugin.registerWith(flutterView);
        uiPresenter = new UIPresenter(this);
        // Each value branch answers with result.success when the value is non-empty, or with
        // result.error using the code "UNAVAILABLE". For example, before any login the "ticket"
        // preference falls back to "", so getToken gets that error. Unknown method names get
        // notImplemented.
        new MethodChannel(flutterView, CHANNEL).setMethodCallHandler(
                (call, result) -> {
                    // This method is invoked on the main thread.
                    if (call.method.equals("getToken")) {
                        String token = getToken();
                        if (!TextUtils.isEmpty(token)) {
                            result.success(token);
                        } else {
                            result.error("UNAVAILABLE", "token not available.", null);
                        }
                    } else if (call.method.equals("getAccountCode")) {
                        String accountCode = getaccountCode();
                          if (!TextUtils.isEmpty(accountCode)) {
                            result.success(accountCode);
                        } else {
                            result.error("UNAVAILABLE", "accountCode not available.", null);
                        }
                    }  else if (call.method.equals("getWhCode")) {
                          if (!TextUtils.isEmpty(whCode)) {
                            result.success(whCode);
                        } else {
                            result.error("UNAVAILABLE", "whCode not available.", null);
                        }
                    } else if (call.method.equals("getBack")) {
                          // getBack closes the activity that hosts the Flutter view.
                          finish();
                      }
                    else {
                        result.notImplemented();
                    }
                }
        );
    }

    /**
     * 获取token
     * @return
     */
    private String getToken() {
        // getInstance is called before every static get or put in these activities. The value
        // falls back to "" when "ticket" was never saved, for example before
        // WelcomeActivity.ssoLogin stores it.
        SharedPreferencesHelper.getInstance(this);
        return (String) SharedPreferencesHelper.get("ticket", "");
    }

    /**
     * Reads the "account" value saved by WelcomeActivity.ssoLogin, falling back to "" so the
     * handler reports UNAVAILABLE.
     */
    private String getaccountCode() {
        SharedPreferencesHelper.getInstance(this);
        return (String) SharedPreferencesHelper.get("account", "");
    }

    /**
     * Returns this activity's own registry, the same object that Flutter.createView was given in
     * onCreate.
     */
    @Override
    public @NonNull
    Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * This and the ILoadMvpView callbacks below have empty bodies in this screen, so presenter
     * results have no visible effect here.
     */
    @Override
    public void ssoLogin(Feed<SSoBean> sSoBeanFeed) {

    }

    @Override
    public void appVersionUpdate(VersionBeanFeed versionNewBeanFeed) {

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
     * Dart端调用该方法传递消息给Native端
     * @param message
     */
    @Override
    public void onShowMessage(String message) {
        // Also serves as the reply callback for basicMessageChannelPlugin.send, so Dart replies to
        // native messages are shown the same way as Dart-initiated ones.
        uiPresenter.showDartMessage(message);
    }


    /**
     * Native端向Dart端传递消息
     * @param message
     */
    @Override
    public void sendMessage(String message,boolean useEventChannel) {
        // true sends over the event channel with no reply callback. false uses the basic message
        // channel, whose reply is routed to onShowMessage.
        if (useEventChannel){
            eventChannelPlugin.send(message);
        }else {
            basicMessageChannelPlugin.send(message, this::onShowMessage);
        }
    }
}
