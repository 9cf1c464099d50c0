/*
 * Holds a single constant: a base HTTP address string ending in a slash.
 */
package com.zg.zghybridcomponent.constant;

public class ZGConfig {

    public static final String URGOOURL_BASE = "http://www-prd.example/app/";
}
