/*
 * Holds, as public mutable fields with defaults, the settings a date scroller dialog reads: which
 * wheels to show, button and tab labels, the allowed range and the initial start and end times in
 * milliseconds, which end is being edited, colors, wheel text size, unit suffixes and the
 * callback.
 */
package elririx.com.reportbusiness.widget.config;

import elririx.com.reportbusiness.widget.data.Type;
import elririx.com.reportbusiness.widget.listener.OnDateSetListener;

/**
 * DateScrollerDialog 的设置：显示哪些滚轮、标题、可选的最早与最晚时间、打开时的开始与结束时间、
 * 当前编辑的是开始还是结束时间（dateType），以及滚轮的颜色、字号和单位
 */
public class ScrollerConfig {

    public static final int DATE_START = 0;
    public static final int DATE_END = 1;

    public Type mType = Type.ALL;
    public String mTitleString = "";
    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mStartString = "开始时间";
    public String mEndString = "结束时间";

    public long mMinMillis;
    public long mMaxMillis;
    public long mStartMillis;
    public long mEndMillis;

    /**
     * 0 编辑开始时间，1 编辑结束时间
     */
    public int mDateType = DATE_START;

    /**
     * Colors are ARGB ints; a top byte of 0xFF makes each one fully opaque.
     */
    public int mThemeColor = 0xFF719BEF;
    public int mToolBarTextColor = 0xFFFFFFFF;
    public int mWheelTextColor = 0xFF333333;
    public int mWheelTextSize = 16;
    public int mTabNormalColor = 0xFF999999;

    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";
    public String mHour = "时";
    public String mMinute = "分";

    public OnDateSetListener mCallback;
}
