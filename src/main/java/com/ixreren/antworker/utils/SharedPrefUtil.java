package com.ixreren.antworker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small saved strings (location switch and last position, form drafts) in their own
 * preferences file.
 */
public class SharedPrefUtil {

    private static final String FILE_NAME = "shared_pref_util";

    private SharedPrefUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
