package elririx.com.reportbusiness.widget.data;

/**
 * Picker layouts; each constant names which date and time fields are shown.
 */
public  enum Type{

    ALL , //全部显示
    YEAR_MONTH_DAY, //年月日
    HOURS_MINS, //时分
    MONTH_DAY_HOUR_MIN, //月日时分
    YEAR_MONTH, //年月
    YEAR  //年
}
