/*
 * Checks strings: a blank test that treats whitespace-only text as empty, and a mobile-number
 * pattern test.
 */
package com.elririx.zgbase.util;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 是否为 11 位大陆手机号
     */
    public static boolean checkPhoneNumber(String phone) {
        // The input is trimmed first, so surrounding spaces pass; the digits must be 1, then 3 to
        // 9, then nine more.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
