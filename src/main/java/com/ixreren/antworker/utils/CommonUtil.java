package com.ixreren.antworker.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small shared helpers: units, time stamp, toast, ID card check.
 */
public class CommonUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private CommonUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The current time in milliseconds, as text. */
    public static String getSystemTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks a resident ID number: 18 characters (17 digits and a check digit or X, with a real
     * birth date and the right check digit) or the old 15 digits (with a real birth date).
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.matches("[1-8]\\d{16}[0-9X]")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17) && isPastDate(id.substring(6, 14));
        }
        if (id.matches("[1-8]\\d{14}")) {
            return isPastDate("19" + id.substring(6, 12));
        }
        return false;
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
