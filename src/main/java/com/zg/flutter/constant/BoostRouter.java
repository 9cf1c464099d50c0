/*
 * Route URL constant for the warehouse detail Flutter page.
 */
package com.zg.flutter.constant;

public class BoostRouter {

    /**
     * 仓库详情路由
     */
    public static final String NATIVE_FIRST_PAGE_URL = "flutterbus://wareHouseDetailPage";

}
