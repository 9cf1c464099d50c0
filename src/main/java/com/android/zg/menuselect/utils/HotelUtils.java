/*
 * Null-tolerant emptiness check for any collection, so callers need no separate null test.
 */
package com.android.zg.menuselect.utils;

import java.util.Collection;

/**
 * 集合判空工具
 */
public class HotelUtils {

    /**
     * 集合为 null 或没有元素时返回 true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
