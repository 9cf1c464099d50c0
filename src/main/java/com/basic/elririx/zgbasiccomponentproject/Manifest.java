/*
 * Holds the app's custom JPUSH_MESSAGE permission name as a string constant.
 */
package com.basic.elririx.zgbasiccomponentproject;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.basic.elririx.zgbasiccomponentproject.permission.JPUSH_MESSAGE";
    }
}
