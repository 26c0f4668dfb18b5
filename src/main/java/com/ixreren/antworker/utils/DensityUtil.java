/*
 * Reads the context's display metrics once in the constructor and answers the screen width and
 * height in pixels from that held object.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class DensityUtil {

    private final DisplayMetrics metrics;

    public DensityUtil(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }
}
