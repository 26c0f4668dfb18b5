/*
 * Static helpers turn "yyyy-MM-dd HH:mm" strings or millisecond strings into display labels,
 * comparing them with the current time from Calendar.getInstance in the default time zone and
 * locale. Each method builds its own SimpleDateFormat per call, and a parse failure returns null
 * instead of throwing.
 */
package com.ixreren.antworker.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间工具类
 *
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * 获得今天，一周内，更早的日期，eg:今天，一周内，更早
     *
     * @param strTime eg: 2015-04-29 13:02
     */
    public static String getTime(String strTime) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(strTime);
            long temp = date.getTime();
            java.util.Calendar c = java.util.Calendar.getInstance();
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(temp);
            // Same year and day gives "今天"; failing that, same year and WEEK_OF_YEAR gives "一周内".
            // Week boundaries follow the locale's first day of week: on a Wednesday, the Monday of
            // that week counts as "一周内".
            if (c.get(java.util.Calendar.YEAR) == cal.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.DAY_OF_YEAR) == cal
                    .get(java.util.Calendar.DAY_OF_YEAR)) {
                return "今天";
            } else if (c.get(java.util.Calendar.YEAR) == cal.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.WEEK_OF_YEAR) == cal
                    .get(java.util.Calendar.WEEK_OF_YEAR)) {
                return "一周内";
            } else {
                return "更早";
            }

        } catch (ParseException e) {
            e.printStackTrace();

            // Only ParseException is caught; a null argument is not handled by this catch.
            return null;

        }

    }

    /**
     * 获取当前日期 yyyy-MM-dd
     */
    public static String getDateByDate() {
        // A fresh formatter per call avoids sharing a SimpleDateFormat between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return sdf.format(date);
    }


    /**
     * 获得距今的相对时间，eg:5分钟前，2小时前
     */
    public static String getFrom(String strFrom) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(strFrom);
            long temp = date.getTime();
            java.util.Calendar c = java.util.Calendar.getInstance();
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(temp);
            // s is the elapsed time in milliseconds from the parsed moment to now.
            long s = c.getTimeInMillis() - cal.getTimeInMillis();
            String time = "";
            // Both minute branches give the same text; for example, 5 minutes ago gives "5分钟前" and
            // 45 minutes ago gives "45分钟前".
            if (s / 1000 / 60 < 10) {
                time = s / 1000 / 60 + "分钟前";
            } else if (10 <= s / 1000 / 60 && s / 1000 / 60 < 60) {
                time = s / 1000 / 60 + "分钟前";
            } else if (1 <= s / 1000 / 60 / 60 && s / 1000 / 60 / 60 < 24) {
                time = s / 1000 / 60 / 60 + "小时前";
            } else if (s / 1000 / 60 / 60 > 1 || s / 1000 / 60 / 60 > 24) {
                time = "";
            }
            return time;

        } catch (ParseException e) {
            e.printStackTrace();

            return null;

        }
    }

    /**
     * 将毫秒转成时间
     *
     * @param strT  毫秒 如："1431070602203"
     */
    public static String getStringBy(String strT) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            // Long.parseLong throws NumberFormatException for non-numeric or null input, which the
            // catch turns into null.
            Date dat = new Date(Long.parseLong(strT));// 实现从毫秒到标准日期格式的转换
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);
            return sdf.format(gc.getTime());

        } catch (NumberFormatException e) {
            e.printStackTrace();

            return null;

        }
    }
    /**
     * 将时间转成 "早上/下午"加时间, "昨天",或者日期
     *
     * @param strT " 2015-04-29 13:02"
     */
    public static String getStringByDate(String strT) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(strT);
            long temp = date.getTime();
            java.util.Calendar c = java.util.Calendar.getInstance();
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(temp);
            // Calendar.add on a clone handles year boundaries: on January 1, yesterday is December
            // 31 of the previous year, and the year is compared as well.
            java.util.Calendar yesterday = (java.util.Calendar) c.clone();
            yesterday.add(java.util.Calendar.DAY_OF_YEAR, -1);
            if (c.get(java.util.Calendar.YEAR) == cal.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.DAY_OF_YEAR) == cal
                    .get(java.util.Calendar.DAY_OF_YEAR)) {
                java.text.SimpleDateFormat myfmt2 = new java.text.SimpleDateFormat(
                        "HH:mm");
                // The input must be exactly "yyyy-MM-dd HH:mm", so index 11 onward is the "HH:mm"
                // part. An hour from 12 gets "下午" (for example, "13:02" becomes "下午13:02"), and
                // an earlier one gets "早上" (for example, "10:30" becomes "早上10:30").
                String str = strT.substring(11);
                // Today's times take their label from HOUR_OF_DAY of the parsed date.
                if (cal.get(java.util.Calendar.HOUR_OF_DAY) >= 12) {
                    str = "下午" + str;
                } else {
                    int number = Integer.parseInt(strT.substring(12, 13));
                    if (number >= 0 && number < 12) {
                        str = "早上" + str;
                    }
                }
                return str;
            } else if (yesterday.get(java.util.Calendar.YEAR) == cal.get(java.util.Calendar.YEAR)
                    && yesterday.get(java.util.Calendar.DAY_OF_YEAR) == cal
                    .get(java.util.Calendar.DAY_OF_YEAR)) {
                return "昨天";
            } else {
                // Older dates show characters 5 to 9, the month and day: "2015-04-27 09:00"
                // becomes "04-27".
                return strT.substring(5, 10);
            }

        } catch (Exception e) {
            // Any failure, including parse errors and substring index errors from short input,
            // returns null.
            return null;
        }
    }

}
