/*
 * Holds network status codes and the non-final appId and SECRETKEY values used for interface
 * validation.
 */
package business.com.lib_mvp.global;

public class Constant {
    public static final String NET_SUCCESS = "0";
    public static final String NET_ERROR = "-1";
    // 接口校验
    public static String appId = "YOUR_APP_ID";
    public static String SECRETKEY =  "YOUR_SECRET_KEY";
}
