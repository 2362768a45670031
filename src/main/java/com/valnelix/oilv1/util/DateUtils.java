/*
 * Formats today shifted by a day offset as yyyy-MM-dd; the calendar carries into other months, so
 * a negative offset can land in the previous month.
 */
package com.valnelix.oilv1.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    /**
     * 今天加 offset 天的日期, "yyyy-MM-dd"
     */
    public static String getDateByOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
