/*
 * Wraps a context so that with(context).show(text) shows a short toast; each call to with makes a
 * new wrapper.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts in a chained style: ToastUtils.with(context).show(text).
 */
public class ToastUtils {

    private final Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static ToastUtils with(Context context) {
        return new ToastUtils(context);
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
