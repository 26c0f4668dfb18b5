/*
 * Shows a full-width bottom dialog for entering a payment password. When the typed text is exactly
 * six characters long, that text goes to the callback. Closing the dialog only through its two
 * buttons lets the caller know whether the user confirmed or backed out.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixreren.antworker.R;

/**
 * 底部支付密码输入框。输入 6 位密码后确定，密码交给 doWork(String)。
 */
public class PopupWindowPassBottomUtils {

    private static PopupWindowPassBottomUtils popupWindowPassBottomUtils;
    private Dialog dialog;

    public static PopupWindowPassBottomUtils getInstance() {
        if (popupWindowPassBottomUtils == null) {
            popupWindowPassBottomUtils = new PopupWindowPassBottomUtils();
        }
        return popupWindowPassBottomUtils;
    }

    /**
     * A password that is not 6 digits only shows a toast and keeps the dialog open.
     */
    public void getPersonDialog(final Context context, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_pass_bottom, null);
        final EditText et_pass = (EditText) view.findViewById(R.id.et_pass_word);
        view.findViewById(R.id.tv_pass_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doBack();
            }
        });
        view.findViewById(R.id.tv_pass_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so every typed character counts toward the six.
                String pass = et_pass.getText().toString();
                // Five characters show a toast and keep the dialog open; six characters dismiss it
                // and call doWork.
                if (pass.length() != 6) {
                    ToastUtil.show(context, "请输入6位支付密码");
                } else {
                    shown.dismiss();
                    callBack.doWork(pass);
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do nothing. The back key can still cancel the dialog, which calls neither
        // callback method.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface PopupYearWindowCallBack {
        /**
         * doWork(int) is never called from this class; confirm uses doWork(String).
         */
        void doWork(int shareType);

        void doBack();

        void doWork(String pass);
    }
}
