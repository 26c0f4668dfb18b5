/*
 * Shows an app-update dialog built from the popup_update layout, with the text set to scroll and a
 * confirm button that calls doWork. Both public entry points pass their arguments to showDialog.
 * There, type 1 hides the cancel button and blocks the back key. The dialog field holds the most
 * recently built dialog, while each button dismisses the dialog it was built with.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * 版本更新弹窗。type 1 为强制更新（只有“立即更新”，不能关闭），type 2 可选择以后再说。
 */
public class PopupWindowUpdateUtils {

    private static PopupWindowUpdateUtils popupWindowUpdateUtils;
    private Dialog dialog;

    /**
     * Built on the first call, then the same object is returned each time.
     */
    public static PopupWindowUpdateUtils getInstance() {
        if (popupWindowUpdateUtils == null) {
            popupWindowUpdateUtils = new PopupWindowUpdateUtils();
        }
        return popupWindowUpdateUtils;
    }

    /**
     * 强制更新
     */
    public void getSmartUpdateDialog(Context context, int type, String content, PopupYearWindowCallBack callBack) {
        showDialog(context, type, content, callBack);
    }

    /**
     * 普通更新
     */
    public void getUpdateDialog(Context context, String content, int type, PopupYearWindowCallBack callBack) {
        showDialog(context, type, content, callBack);
    }

    private void showDialog(Context context, int type, String content, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        // The click listeners dismiss this local copy, so a later call that replaces the dialog
        // field can't make them close the wrong dialog.
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_update, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_update_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_update_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_update_sure);
        tv_content.setText(content);
        tv_content.setMovementMethod(new ScrollingMovementMethod());
        boolean force = type == 1;
        // Any type other than 1 keeps the cancel button and lets the back key close the dialog.
        if (force) {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so a callback that opens another dialog doesn't
                // find this one still showing.
                shown.dismiss();
                callBack.doBack();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doWork();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A forced update can't be closed with back or an outside touch.
        dialog.setCancelable(!force);
        // An outside touch never closes it. For a non-forced type the back key can, and then
        // neither callback runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();
    }
}
