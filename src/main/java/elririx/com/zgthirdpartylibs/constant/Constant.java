/*
 * String constants for analytics. The top group holds map keys and member field keys. Pairs of a
 * source name and its numeric code string follow, one pair each for XML, database, network,
 * network error and route. Last comes the event ID under which component statistics are reported.
 */
package elririx.com.zgthirdpartylibs.constant;

public class Constant {
    /*公用*/
    public static final String  UMENG_TEST_MAP = "kTestMap";
    public static final String  UMENG_MAP = "kMap";
    public static final String UMENG_CARNO = "kCarNumber"; //会员车牌号
    public static final String UMENG_USER_ACCOUNT = "kAccount"; //会员账号
    public static final String UMENG_CONTACTOR = "kContactPhone"; //联系人电话

    /**
     * Each NAME and NAME_VALUE constant forms a pair, and the codes are strings, so both can go
     * straight into a String-to-String event map.
     */
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE = "xml";
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE_VALUE = "4000";

    public static final String UM_BASICCOMPONENT_DATASOURCE_DBCODE = "db";
    public static final String UM_BASICCOMPONENT_DATASOURCE_DB_CODE_VALUE = "3000";

    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE = "network";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE = "1000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE = "networkerror";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE_VALUE = "1001";

    public static final String UM_BASICCOMPONENT_ROUTE_CODE = "route";
    public static final String UM_BASICCOMPONENT_ROUTE_CODE_VALUE = "2000";

    //统计组件id
    public static final String UM_BASICCOMPONENT_EVENT = "basicComponentID";
}
