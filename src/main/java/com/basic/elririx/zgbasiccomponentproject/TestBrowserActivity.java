/*
 * On creation, checks for an app update whenever the "update_dialog" preference is "1". The check
 * sends the installed version code, with a fixed system type and app mark, through
 * DataManagementCenter, tagged with request type 1000. onUpgrade picks out that tag. When the
 * server reports a newer version, it hands the description, download URL and version to
 * UpdateManager, forcing the update when the server says so. The other IBaseView callbacks do
 * nothing.
 */
package com.basic.elririx.zgbasiccomponentproject;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.base.BaseFeed;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.zgbase.api.Api;
import com.elririx.zgbase.bean.VersionBean;
import com.elririx.zgbase.upgrade.UpdateManager;

public class TestBrowserActivity extends Activity implements IBaseView {

    private DataManagementCenter dataManagementCenter;
    public static  boolean onOff=false;
    public static String Environment_BASE_SERVER_URL="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as both the context and the IBaseView, so this object receives the
        // data center's view callbacks.
        dataManagementCenter = new DataManagementCenter(this, this);
        checkVersion();
    }

    private void checkVersion() {
        SharedPreferencesHelper.getInstance(this);
        // Defaults to "1", so a missing preference still triggers the check. WelcomeActivity
        // writes "1" on each launch.
        String update_dialog = (String) SharedPreferencesHelper.get("update_dialog", "1");
        if(update_dialog.equals("1")) {
            CheckVersion();
        }
    }

    private void CheckVersion() {
        String[] resolverKeys = {"versionCode", "systemType", "appMark"};
        String[] resolverValues ={getVersionCode(),"0","zg_app"};
        // 1000 is the request type that onUpgrade compares against to recognise this response.
        dataManagementCenter.getData(Api.CheckVersion(resolverKeys, resolverValues), DataType.net, 1000, false);
    }

    /**
     * Returns PackageInfo.versionCode as text, so 57 becomes "57". On any lookup failure it
     * returns "0".
     */
    public String getVersionCode() {
        String versionCode = "0";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            int code = info.versionCode;
            versionCode = code + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public void upgradeApp(boolean isForceUpdate,String updateInfor, String updateUrl, String newVersion, String appVersion) {
        // A null or empty URL skips the dialog, since there is nothing to download.
        if(updateUrl==null||"".equals(updateUrl)){
            return;
        }
        // The loader is created before the setters run, and show() comes last.
        UpdateManager.createLoader(TestBrowserActivity.this);
        UpdateManager.url(updateUrl);
        UpdateManager.content(updateInfor, newVersion, appVersion);
        UpdateManager.isForceUpdate(isForceUpdate);
              UpdateManager.show();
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
    public void showErrorMsg(int code, String msg, String type) {


    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed, int type) {

    }

    @Override
    public void succeed2(BaseFeed feed, int type) {

    }

    @Override
    public void onUpgrade(BaseFeed feed, int type) {
        // Responses with any other type are ignored. For type 1000 the data is cast to
        // VersionBean. Only isNew == 1 leads to a prompt: isForce == 1 makes it forced, and any
        // other isForce value makes it optional. getAppVersion fills both version arguments.
        if (type == 1000) {
            VersionBean versionBean = (VersionBean) feed.getData();
            if (versionBean.getIsNew() == 1) {
                if (versionBean.getIsForce() == 1) {
                    upgradeApp(true,versionBean.getDescription(),versionBean.getDownloadUrl(),versionBean.getAppVersion(),versionBean.getAppVersion());
                } else {
                    upgradeApp(false,versionBean.getDescription(),versionBean.getDownloadUrl(),versionBean.getAppVersion(),versionBean.getAppVersion());
                }
            }
        }
    }

    /**
     * Overridden without calling super, so the back key does not close this activity.
     */
    @Override
    public void onBackPressed() {

    }

}
