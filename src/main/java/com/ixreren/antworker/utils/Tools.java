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

    /** Compares dotted versions part by part as numbers, so "1.10" comes after "1.9"; below 0 when a is older. */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
