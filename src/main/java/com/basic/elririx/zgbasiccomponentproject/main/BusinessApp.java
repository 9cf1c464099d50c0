/*
 * Application subclass that sets up process-wide state at startup. A static block registers
 * SmartRefreshLayout's default header and footer factories before any refresh layout is built.
 * onCreate then sets the API root path and the shared app context, runs initLibrary, and finally
 * starts Flutter. initLibrary brings up the local database, push, crash reporting, leak detection
 * and the data repository. It also stores an update-dialog preference flag, starts routing and,
 * when a flag allows, starts GrowingIO tracking.
 */
package com.basic.elririx.zgbasiccomponentproject.main;

import android.content.Context;
import android.text.TextUtils;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.dbhelper.BaseDBHelper;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.global.URLRoot;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.basic.elririx.zgbasiccomponentproject.R;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.zg.flutter.utils.FlutterInitializer;
import com.elririx.zgbase.base.App;
import com.elririx.zgbase.constant.URLConfig;

import elririx.com.zgconfig.Constant;

public class BusinessApp extends App {

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs each time a header is created, so every refresh layout gets these primary
                // colours on the layout itself, not only on the header.
                layout.setPrimaryColorsId(R.color.blue_48, android.R.color.white);//全局设置主题颜色
                return new WaterDropHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before initLibrary runs, so any code it triggers that reads URLRoot.API_PATH sees
        // this value.
        URLRoot.API_PATH = "https://public.gateway.example/";

        // Published in a static field before library initialisation, so later code can reach the
        // application context without holding its own.
        Constant.mAppContext = this;

        initLibrary();

        // 初始化flutter
        FlutterInitializer.init(this, null);
    }

    /**
     * 清除别名
     */
    private void deleteAliasToJpush() {
        // The returned instance is ignored. The call comes before the static get, just as it does
        // before the static put in initLibrary.
        SharedPreferencesHelper.getInstance(this);
        String userPhone = (String) SharedPreferencesHelper.get("user_phone", "");//手机号
        // The alias is cleared only when no phone number is stored. The alias id used is the
        // hashCode of the registration id, and nothing happens if JPush has no registration id
        // yet.
        if (TextUtils.isEmpty(userPhone)) {

            String mRegistrationId = JPushInterface.getRegistrationID(this);//registerid
            if (!TextUtils.isEmpty(mRegistrationId)) {
                JPushInterface.deleteAlias(getApplicationContext(), mRegistrationId.hashCode());
            }
        }
    }

    /****
     * 在application中调用，初始化各种需要在app开启时初始化的东西
     * **/
    private void initLibrary() {
        /**
         * 初始化资料数据库
         */
        BaseDBHelper.getInstance().init(getApplicationContext(), "zgdata");
        // Debug logging is turned off. The latest-notification setting below keeps at most 20
        // notifications.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), 20);

        /***bugly崩溃日志**/
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //leakCanary内存检测工具   ----- 初始化放置在application！！！！
        LeakCanary.install(this);

        //  友盟相关初始化
        initUm();

        //网络框架初始化
        DataManagementCenter.initDataRepository(this, URLConfig.BASE_SERVER_URL);

        //记录更新提示框标记
        SharedPreferencesHelper.getInstance(this);
        // Stores "1" on every launch, so the update-dialog marker is reset each time the
        // application starts.
        SharedPreferencesHelper.put("update_dialog", "1");

        //路由插件应用
        initArouter();

        // 初始化圈点
        if (Constant.flag) {

            // GrowingIO starts only when Constant.flag is true, and trackAllFragments turns on
            // tracking of fragments.
            GrowingIO.startWithConfiguration(this, new Configuration()
                    .trackAllFragments()
            );

        }
    }


    private void initUm() {
    }

    private void initArouter() {
        ARouter.init(this);
    }
}
