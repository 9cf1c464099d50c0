/*
 * Reads a whole asset file into one string.
 */
package com.android.zg.menuselect.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取 assets 中的文件
 */
public class FileUtils {

    /**
     * 按 UTF-8 读出 assets 中 fileName 的全部内容；读取失败时返回空字符串
     */
    public static String readJsonFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            // Lines are appended without their line breaks, so the result is the file joined into
            // one line. JSON still parses, since it ignores newlines between tokens.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // Whatever was read before the error is kept. If the file cannot be opened at all,
            // that is nothing.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    // Only the underlying stream is closed. A close error is printed and does not
                    // change the result.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
