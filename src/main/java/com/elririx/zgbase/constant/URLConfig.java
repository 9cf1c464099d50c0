/*
 * Lists the four server URLs. At class load it fixes BASE_SERVER_URL from Env_URL. It also holds
 * the test and upgrade switches and the version-check path.
 */
package com.elririx.zgbase.constant;

/**
 * Description  服务器相关
 */
public class URLConfig {

    /**
     * Read only by the static block below. With "UAT", BASE_SERVER_URL becomes the UAT URL.
     */
    public static final String Env_URL="UAT";//切换环境
    //测试服务器
    public static final String Environment_TEST_SERVER_URL="https://h5.testenv.example";
    //联调服务器
    public static final String Environment_MIT_SERVER_URL="https://h5.mitenv.example";
    //测试服务器
    public static final String Environment_UAT_SERVER_URL="https://h5.uatenv.example";
    //生产服务器
    public static final String Environment_PRO_SERVER_URL="https://h5.prodenv.example";




    /* 测试服务器,上线之前需要更改此值为false */
    public static boolean IS_OPEN_TEST = false;


    /*是否开启升级 上线前改为true*/
    public static boolean IS_OPEN_UPGRADE = false;


    public static String BASE_SERVER_URL = "";

    static {
        // This match is case-sensitive, unlike Api's, and a name that matches no branch leaves
        // BASE_SERVER_URL as "".
        if (URLConfig.Env_URL.equals("TEST")) {
            BASE_SERVER_URL = Environment_TEST_SERVER_URL;
        } else if (URLConfig.Env_URL.equals("MIT")) {
            BASE_SERVER_URL = Environment_MIT_SERVER_URL;
        }else if (URLConfig.Env_URL.equals("UAT")) {
            BASE_SERVER_URL = Environment_UAT_SERVER_URL;
        } else if (URLConfig.Env_URL.equals("PRO")) {
            BASE_SERVER_URL = Environment_PRO_SERVER_URL;
        }
    }

    /**
     * Path relative to the service base URL, used by IConfig's POST.
     */
    public static final String CHECKVERSION_ACTION = "/api/order/appVersion/checkVersion";//检测Android版本更新


}
