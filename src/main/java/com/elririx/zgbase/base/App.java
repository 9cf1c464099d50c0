/*
 * Application subclass that publishes itself through a static field in onCreate. It registers
 * lifecycle callbacks that push each Activity to ScreenManager when it is created and remove it
 * when it is destroyed, and stop asks ScreenManager to pop all of them.
 */
package com.elririx.zgbase.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elririx.zgcommonutils.ScreenManager;

/**
 * Application 基类：保存全局实例，并把打开的界面记入 ScreenManager
 */
public class App extends Application {

    /**
     * Null until onCreate runs.
     */
    public static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are pushed on creation and removed on destroy; the other lifecycle
                // events do nothing.
                ScreenManager.getScreenManager().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ScreenManager.getScreenManager().removeActivity(activity);
            }
        });
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void stop() {
        ScreenManager.getScreenManager().popAllActivity();
    }
}
