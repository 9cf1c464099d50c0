/*
 * Turns strings into single-line Base64 AES ciphertext and back, using a key fixed in the class
 * and ECB mode with PKCS5 padding. Both methods catch every failure and return an empty string, so
 * callers cannot tell empty input apart from a failed call.
 */
package com.elririx.zgbase.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码的 AES-128 加解密（ECB/PKCS5Padding，密文为 Base64），登录协议与本地保存都用它
 */
public class AES128 {

    /**
     * Its UTF-8 bytes form the raw AES key; changing it leaves everything encrypted earlier
     * undecryptable.
     */
    private static final String KEY = "elririxappkey128";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String aesEncrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP gives one line with no newlines, matching the flag used when decoding.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解密失败或内容为空时返回空串
     */
    public static String aesDecrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Bad Base64, a different key or broken padding throws here and ends as an empty
            // string.
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
