/*
 * Formats money with grouping and two decimals, dates as yyyy-MM-dd with null giving an empty
 * string, and plain two-decimal numbers without grouping.
 */
package com.valnelix.oilv1.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {

    /**
     * 金额, 12345.6 -> "12,345.60"
     */
    public static String format(double money) {
        // Rounding uses DecimalFormat's default half-even mode.
        return new DecimalFormat("#,##0.00").format(money);
    }

    /**
     * 日期, "yyyy-MM-dd"
     */
    public static String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 两位小数, 1234.5 -> "1234.50"
     */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
