/*
 * Builds signed request bodies. sign copies the caller's parallel key and value arrays into an
 * insertion-ordered map, adds the app id and a millisecond timestamp, then stores getSign's result
 * under sign. getSign sorts the entries by key, skips sign and null values and appends the secret,
 * and md5 turns the UTF-8 bytes into 32 uppercase hex characters.
 */
package com.elririx.zgbase.util;

import com.elririx.zgbase.constant.Constant;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口校验：把请求参数连同 appId、时间戳签名，得到请求体。
 * 签名 = MD5（大写十六进制）of 除 sign 外所有非空参数按键名升序排成 "k1=v1&k2=v2..."，
 * 再接上 "&key=" + Constant.SECRETKEY，UTF-8 编码。
 */
public class ServerUtil {

    public static final String KEY_APP_ID = "appId";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_SIGN = "sign";

    /**
     * keys[i] 对应 values[i]；返回的 Map 含这些参数、appId、timestamp（毫秒，文本）和 sign，可直接作为 JSON 请求体
     */
    public static Map<String, Object> sign(String[] keys, Object[] values) {
        Map<String, Object> params = new LinkedHashMap<>();
        // keys and values must be parallel: a shorter values array throws
        // ArrayIndexOutOfBoundsException, and a repeated key keeps only its last value.
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        // These are put after the caller's entries, so a caller-supplied appId, timestamp or sign
        // is overwritten.
        params.put(KEY_APP_ID, business.com.lib_mvp.global.Constant.appId);
        params.put(KEY_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        params.put(KEY_SIGN, getSign(params));
        return params;
    }

    /**
     * 按上面的规则计算签名（忽略 sign 本身和值为 null 的参数）
     */
    public static String getSign(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy sorts keys in case-sensitive String order, uppercase first; e.g. {b=2,
        // a=1, B=3} gives "B=3&a=1&b=2&key=...".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            // Empty strings are not skipped: a value of "" contributes "k=" to the string.
            if (KEY_SIGN.equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        builder.append("&key=").append(Constant.SECRETKEY);
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff prints each byte as two digits, e.g. byte -1 becomes "FF".
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
