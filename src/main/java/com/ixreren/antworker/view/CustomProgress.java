/*
 * Builds a centred loading dialog in code instead of from a layout. The static factory creates the
 * dialog with the DialogBg style, puts a vertical panel holding a spinner and an optional message
 * inside it, and decides cancel behaviour from whether a listener was given. It shows the dialog
 * before returning it, so the caller gets back a dialog that is already on screen.
 */
package com.ixreren.antworker.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * Loading dialog: a spinner over a short message on a dark rounded panel.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context, R.style.DialogBg);
    }

    /**
     * Builds and shows the loading dialog. A null cancelListener makes it not cancelable by a tap
     * outside or Back; with one, Back cancels it and calls the listener.
     */
    public static CustomProgress setDialog(Context context, CharSequence message,
                                           DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by density: at density 2.0 the padding is 32 px, so the
        // panel gets 64 px left and right and 32 px top and bottom.
        int pad = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);

        ProgressBar spinner = new ProgressBar(context);
        panel.addView(spinner, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, pad / 2, 0, 0);
        // A null or empty message sets the text view to GONE, so it takes no space and the spinner
        // sits alone in the centre.
        if (TextUtils.isEmpty(message)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        panel.addView(text);

        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelListener != null);
        dialog.setOnCancelListener(cancelListener);
        // getWindow can return null for a dialog, so the gravity is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        return dialog;
    }
}
