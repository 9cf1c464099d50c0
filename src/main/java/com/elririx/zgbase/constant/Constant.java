/*
 * Holds shared string constants: a secret key, the two link types ("h5" and "native"), and webview
 * and basic-component event names for analytics.
 */
package com.elririx.zgbase.constant;

/**
 * Description  常量
 */
public class Constant {
    public static final String SECRETKEY = "YOUR_SECRET_KEY";

    /**
     * 跳转类型
     */
    public static final String URL_TYPE_H5 = "h5";
    public static final String URL_TYPE_NATIVE = "native";


    /**
     * Event id used for webview events.
     */
    public static final String UM_WEBVIEW_EVENT = "webviewID";
    public static final String UM_BASICCOMPONENT_ROUTE_CODE = "route";
    /**
     * Each *_CODE name is followed by its *_VALUE code: route 2000, network 1000, network error
     * 1001, db 3000, xml 4000.
     */
    public static final String UM_BASICCOMPONENT_ROUTE_CODE_VALUE = "2000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE = "network";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE = "1000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE = "networkerror";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE_VALUE = "1001";
    public static final String UM_BASICCOMPONENT_DATASOURCE_DBCODE = "db";
    public static final String UM_BASICCOMPONENT_DATASOURCE_DB_CODE_VALUE = "3000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE = "xml";
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE_VALUE = "4000";
    public static final String UM_BASICCOMPONENT_APP_WEBVIEW_CODE = "webviewurl";
    /**
     * The webview value is "3000", the same as the db value, so the two codes differ only by their
     * names.
     */
    public static final String UM_BASICCOMPONENT_APP_WEBVIEW_CODE_VALUE = "3000";




}
