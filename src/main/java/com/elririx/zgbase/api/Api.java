/*
 * Builds one shared IConfig service when the class is first loaded and sends the version check
 * through it. When URLConfig.IS_OPEN_TEST is on, the base URL comes from the environment name
 * stored in SharedPreferences, which defaults to TEST. Otherwise RxNet's default service is used.
 * CheckVersion signs the key/value pairs and posts the signed result.
 */
package com.elririx.zgbase.api;

import android.util.Log;

import business.com.datarepository.base.BaseFeed;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.RxNet;
import com.elririx.zgbase.base.App;
import com.elririx.zgbase.bean.VersionBean;
import com.elririx.zgbase.constant.SharePreferenceKey;
import com.elririx.zgbase.constant.URLConfig;
import com.elririx.zgbase.interfaces.IConfig;
import com.elririx.zgbase.util.ServerUtil;

import io.reactivex.Observable;

public class Api {
    private static IConfig iConfig;
    private static String baseUrl="";

    static {
        if(URLConfig.IS_OPEN_TEST){
            Log.d("baseUrl","url2:"+ App.app);
            //修改url动态切换
            SharedPreferencesHelper.getInstance(App.app);
            // The stored string is only the environment name; the branches below map it to one of
            // the four server URLs.
            String url= (String) SharedPreferencesHelper.get(SharePreferenceKey.APP_BASE_URL_TYPE,"TEST");
            Log.d("baseUrl","url:"+url);

            // The comparison ignores case, so a stored "uat" picks UAT. Any other name leaves
            // baseUrl empty before getService is called.
            if("TEST".equalsIgnoreCase(url)){
                baseUrl= URLConfig.Environment_TEST_SERVER_URL;
            }else if("MIT".equalsIgnoreCase(url)){
                baseUrl=URLConfig.Environment_MIT_SERVER_URL;
            }else if("UAT".equalsIgnoreCase(url)){
                baseUrl=URLConfig.Environment_UAT_SERVER_URL;
            }else if("PRO".equalsIgnoreCase(url)){
                baseUrl=URLConfig.Environment_PRO_SERVER_URL;
            }

            iConfig = RxNet.getDefault(App.app).getService(IConfig.class, baseUrl);
        }else{
            iConfig = RxNet.getDefault(App.app).getService(IConfig.class);
        }

    }

    /**检查版本更新*/
    public static Observable<BaseFeed<VersionBean>> CheckVersion(String[] keys, Object[] values) {
        // Keys and values are paired by array index when ServerUtil.sign builds the request body.
        return iConfig.CheckVersion(ServerUtil.sign(keys, values));
    }
}
