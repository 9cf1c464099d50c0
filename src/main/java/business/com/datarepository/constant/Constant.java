/*
 * Login result codes: 1 means success and -1 means failure.
 */
package business.com.datarepository.constant;

public class Constant {
    //Login
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_FAIL = -1;
}
