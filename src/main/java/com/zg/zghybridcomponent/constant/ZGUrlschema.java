/*
 * Holds app URL-scheme strings; gotoOrderDetail already carries a fixed id query value.
 */
package com.zg.zghybridcomponent.constant;

public class ZGUrlschema {


    /*订单详情*/
    public static final String gotoOrderDetail = "elririx://gotoOrderDetail?id=666";


}
