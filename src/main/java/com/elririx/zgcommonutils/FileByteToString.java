/*
 * Reads a whole file into memory and returns its bytes as one Base64 string with no line breaks;
 * the finally block closes the stream whether the read succeeds or fails.
 */
package com.elririx.zgcommonutils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件内容转为 Base64 文本
 */
public class FileByteToString {

    /**
     * 文件内容的 Base64（不换行、不带前缀）；读不了时为 ""
     */
    public static String getFileString(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream; a short read copies just the bytes it filled
            // into the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // Any read failure, including a missing file, gives "" instead of an exception, the
            // same result an empty file gives.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
