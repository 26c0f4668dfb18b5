package com.ixreren.antworker.utils;

import java.util.Calendar;

/**
 * Parts of today's date.
 */
public class DateUtil {

    private DateUtil() {
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Number of days in the current month (its last day), e.g. 29 in a leap February. */
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
