/*
 * Wraps BigDecimal arithmetic for display strings: rounding, dividing by ten thousand, adding, and
 * grouping digits with commas. Text passes through parse, which gives null for null, blank or
 * non-numeric text; toBigDecimal turns that null into zero for the arithmetic methods, while the
 * two grouping formatters return such input untouched. plain strips trailing zeros for the compact
 * results.
 */
package com.elririx.zgcommonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数值的四舍五入、换算为“万”、求和与千分位显示，全部按 BigDecimal 计算以免 double 误差。
 * 以 String 传入的数字：为空或不是数字时按 0 计算（parseNumber / parseNumber2 则原样返回）。
 */
public class BigDecimalUtil {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        // Going through String.valueOf keeps the short decimal form: 2.675 with scale 2 gives
        // 2.68, whereas new BigDecimal(2.675) holds 2.67499... and would give 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 数字文本四舍五入保留 scale 位小数；不是数字时抛出 NumberFormatException
     */
    public static double round(String value, int scale) {
        // Does not go through parse: null throws NullPointerException.
        return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数，结果保留末尾的 0，例如 ("12", 1) 得 "12.0"
     */
    public static String roundByString(String value, int scale) {
        // Bad input becomes zero, e.g. ("abc", 2) gives "0.00".
        return toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 四舍五入保留最多 scale 位小数，去掉末尾的 0，例如 ("12.50", 2) 得 "12.5"
     */
    public static String roundByString2(String value, int scale) {
        // A result that rounds to zero returns "0", e.g. ("0.004", 2).
        return plain(toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP));
    }

    /**
     * 换算为万，四舍五入保留两位小数，例如 123456.0 得 "12.35"
     */
    public static String toWan2(double value) {
        // Small values round to zero, e.g. 40.0 gives "0.00".
        return new BigDecimal(String.valueOf(value)).divide(TEN_THOUSAND, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 数字文本换算为万，四舍五入保留 scale 位小数
     */
    public static String toWanByString(String value, int scale) {
        return toBigDecimal(value).divide(TEN_THOUSAND, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两个数字文本相加，为空的一方按 0 计算
     */
    public static String add2(String value1, String value2) {
        // Example: ("1.10", "x") gives 1.10 + 0 and returns "1.1".
        return plain(toBigDecimal(value1).add(toBigDecimal(value2)));
    }

    /**
     * 千分位显示，保留原有的小数位数，例如 "1234567.8" 得 "1,234,567.8"；不是数字时原样返回（如 "-"）
     */
    public static String parseNumber(String value) {
        BigDecimal number = parse(value);
        if (number == null) {
            return value;
        }
        // An exponent input such as "1E+3" has scale -3; clamping to 0 gives "1,000".
        int scale = Math.max(number.scale(), 0);
        DecimalFormat format = new DecimalFormat("#,##0");
        format.setMinimumFractionDigits(scale);
        format.setMaximumFractionDigits(scale);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    /**
     * 千分位显示并固定两位小数，例如 "1234.5" 得 "1,234.50"；不是数字时原样返回
     */
    public static String parseNumber2(String value) {
        BigDecimal number = parse(value);
        if (number == null) {
            return value;
        }
        // Rounds to two places, e.g. "12.345" gives "12.35".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    private static BigDecimal toBigDecimal(String value) {
        BigDecimal number = parse(value);
        return number == null ? BigDecimal.ZERO : number;
    }

    private static BigDecimal parse(String value) {
        // Returning null rather than zero lets the formatters tell bad input apart from a real 0.
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal value) {
        // Zero is returned directly as "0".
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponents after stripping: 1200 would otherwise print as "1.2E+3".
        return value.stripTrailingZeros().toPlainString();
    }
}
