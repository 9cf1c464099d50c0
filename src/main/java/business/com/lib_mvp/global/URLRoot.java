/*
 * Holds the API root path in a non-final static field that starts as an empty string.
 */
package business.com.lib_mvp.global;

/**
 * 接口地址根路径
 */
public final class URLRoot {
    public static String API_PATH = "";
}
