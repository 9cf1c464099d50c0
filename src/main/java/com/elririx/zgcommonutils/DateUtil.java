/*
 * Formats the current time and splits date or time text into year, month, day, hour and minute for
 * SelectDate. Each parser starts from a Calendar set to now and overwrites only the parts the
 * input supplies, so text it cannot parse falls back to now, or to midnight today for time-only
 * input.
 */
package com.elririx.zgcommonutils;

import com.elririx.zgcommonutils.bean.SelectDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期时间的格式化与拆分
 */
public class DateUtil {

    /**
     * Captures hour and minute at the end of the text, allowing optional seconds, a fraction and
     * trailing spaces, e.g. "... 09:30:15.5" gives 9 and 30.
     */
    private static final Pattern TIME_OF_DAY = Pattern.compile("(\\d{1,2}):(\\d{1,2})(?::\\d{1,2})?(?:\\.\\d+)?\\s*$");

    /**
     * 当前时间按 pattern 格式化，例如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentTimeMillis(String pattern) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 当前年份，例如 "2024年"
     */
    public static String getCurrentTimeMillis2() {
        return getCurrentTimeMillis("yyyy年");
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 拆成年月日时分；解析不了时取当前时间
     */
    public static SelectDate getSelectDate(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        // Null and unparseable text both leave the calendar at the current time.
        if (dateTime != null) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime.trim()));
            } catch (ParseException e) {
                // 保持当前时间
            }
        }
        return toSelectDate(calendar);
    }

    /**
     * 取出一天中的时、分：接受 "HH:mm"、"HH:mm:ss" 或以它们结尾的日期时间，以及毫秒时间戳；
     * 年月日取当前日期（时间戳则取其日期）。为空或解析不了时为 00:00
     */
    public static SelectDate getSelectDate2(String time) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are not reset because SelectDate carries only up to minutes.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        if (time != null) {
            String text = time.trim();
            Matcher matcher = TIME_OF_DAY.matcher(text);
            // find rather than matches, so the time may end a longer date-time string.
            if (matcher.find()) {
                // Hours and minutes are not range-checked; the lenient calendar rolls over, e.g.
                // "25:70" becomes 02:10 the next day.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(matcher.group(1)));
                calendar.set(Calendar.MINUTE, Integer.parseInt(matcher.group(2)));
            } else if (text.matches("\\d{9,}")) {
                calendar.setTimeInMillis(Long.parseLong(text));
            }
        }
        return toSelectDate(calendar);
    }

    /**
     * 当前时间前后 offsetYears 年的时间，格式 "yyyy-MM-dd HH:mm"，作为时间选择的起止范围
     */
    public static String getSystemTimeFormat(int offsetYears) {
        Calendar calendar = Calendar.getInstance();
        // A negative offset moves into the past.
        calendar.add(Calendar.YEAR, offsetYears);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    private static SelectDate toSelectDate(Calendar calendar) {
        // Calendar months start at 0, hence the +1.
        return new SelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }
}
