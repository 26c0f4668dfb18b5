package com.ixreren.antworker.utils;

import android.content.Context;

/**
 * App-wide helpers.
 */
public class Tools {

    private Tools() {
    }

    /** The app's versionName, e.g. "2.3"; "" when it can't be read. */
    public static String getVersion(Context context) {
        return GetVersionUtil.getVersionName(context);
    }
}
