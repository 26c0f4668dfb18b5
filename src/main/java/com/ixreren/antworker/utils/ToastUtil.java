package com.ixreren.antworker.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** An error code of the map search service (1000 means success there). */
    public static void showerror(Context context, int errorCode) {
        show(context, "查询失败，错误码：" + errorCode);
    }
}
