/*
 * Names the keys under which values are kept in SharedPreferences, so every reader and writer uses
 * the same string. The groups cover login and account data, company and menu data, update state,
 * audit flags and weight limits, settings toggles, agreements, and the server environment. In the
 * shown code only APP_BASE_URL_TYPE is read, by Api's static initializer, with TEST as its
 * default. Some constants share one string, so they address a single stored entry.
 */
package com.elririx.zgbase.constant;

/**
 * Description  sp key
 */
public final class SharePreferenceKey {
    /**
     * 用户名 账号 密码
     */
    public static final String SP_ACCOUNT = "account";
    public static final String SP_PASSWORD = "password";
    public static final String SP_USERID = "userId";
    public static final String SP_TEL = "tel";
    public static final String SP_VER_CODE = "vercode";
    public static final String SP_LOGIN_STATUS = "login_status";
    public static final String SP_TICKET = "ticket";
    /**
     * Same string as COMPANYNAME, so writing through either constant overwrites the value read by
     * the other.
     */
    public static final String SP_COMPANY_NAME = "companyName";
    public static final String SP_DOMAIN = "domain";
    public static final String SP_USER_PHONE = "user_phone";

    /**
     * Keys for the full menu list and for the menus marked as common.
     */
    public static final String SP_MENULIST = "menuList";
    public static final String SP_COMMON_MENU = "commonMenu";

    public static final String COMPANYID = "companyId";
    public static final String COMPANYNAME = "companyName";

    /**
     * Keys tracking whether the update dialog and the main activity are currently showing.
     */
    public static final String UPDATE_DIALOG_SHOW = "update_dialog";
    public static final String MAINACTIVITT_SHOWING = "mainactivityState";
    public static final String CUSTOM_PHONE = "customerphone";

    public static final String USERACCOUT = "useraccount";
    public static final String USERNAME = "username";


    public static final String SP_ACCOUNT_NAME = "accountName";
    public static final String SP_COMPANY_CODE = "companyCode";
    public static final String SP_INDUSTRY_CODE = "industryCode";
    public static final String SP_COMPANY_ICON = "appCompanyIcon";
    public static final String SP_LOGIN_TYPE = "loginType";
    public static final String SP_COMPANY_CNAME = "companyCname";


    public static final String ISLOGIN = "islogin";
    public static final String PUSHNUME = "pushnum";
    /**
     * These four keys store the details of an available update: new version, force flag, download
     * URL and description.
     */
    public static final String NEWVERION = "newVersion";
    public static final String ISFORCEUPDATE = "isForceUpdate";
    public static final String UPDATEURL = "updateUrl";
    public static final String UPDATEINFO = "updateInfo";

    /**
     * Login-required flag from the server and a locally kept counterpart.
     */
    public static final String ISNEEDLOGIN = "isNeedLogin";
    public static final String ISLOCALNEEDLOGIN = "isLocalNeedLogin";

    /**
     * 自动装卸货/之直接是否可使用
     */
    public static final String ENTRUSTAUDITSTATUS = "entrustAuditStatus";//1可以，0不可以(只认审核人)
    public static final String AUDITSTATUS = "auditStatus";//1可以，0不可以(认审核人和未提重量)
    /**
     * 外协司机到车的提重上限(用于外协界面提重/自动抛货)
     */
    public static final String PICKUPWEIGHTLIMT = "pickupWeightLimit";

    public static final String ISPUDATE = "isUpdate";//0 不是升级 1升级
    public static final String ISEXIT = "isexit";
    public static final String PrivacyAgreement = "privacyagreement";//隐私协议

    /**
     * Keys for the vibration, voice, open and close toggle buttons.
     */
    public static final String ZHENGDONG_BTN = "zhengdongbtn";
    public static final String YUYIN_BTN = "yuyinbtn";
    public static final String OPEN_BTN = "openbtn";
    public static final String CLOSE_BTN = "closebtn";
    public static final String AGREEMENT = "agreement";//用户协议


    public static final String TRANSPORTPERSONNELTELEPHONE = "transportPersonnelTelephone";

    /**
     * Holds TEST, MIT, UAT or PRO. Api matches it ignoring case, and any other value leaves its
     * base URL empty.
     */
    public static final String APP_BASE_URL_TYPE="base_url_type";

}
