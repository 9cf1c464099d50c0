/*
 * Reads a named JSON file through FileUtils and parses it with Gson into a MenuCommonBean. Gson
 * returns null for null or empty content.
 */
package com.android.zg.menuselect.utils;

import android.content.Context;

import com.android.zg.menuselect.bean.MenuCommonBean;
import com.google.gson.Gson;

public class JsonUtils {
    public static MenuCommonBean analysisJsonMenuFile(Context mContext,String fileName) {
        String content = FileUtils.readJsonFile(mContext, fileName);
        Gson gson = new Gson();
        return gson.fromJson(content, MenuCommonBean.class);
    }
}
