/*
 * Shows a centred "not logged in" dialog with cancel and go-to-login buttons, from one shared
 * instance created on first use. Each getDialog call builds a new Dialog and stores it in the
 * field, so dimissDialog closes the one shown last. Each button dismisses its own dialog, then
 * calls the listener's matching method.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * 未登录提示弹窗：取消或去登录。
 * One shared instance; the dialog field holds the dialog shown last.
 */
public class GoLoginDialogUtils {

    private static GoLoginDialogUtils goLoginDialogUtils;
    private Dialog dialog;

    public static GoLoginDialogUtils getInstance() {
        if (goLoginDialogUtils == null) {
            goLoginDialogUtils = new GoLoginDialogUtils();
        }
        return goLoginDialogUtils;
    }

    /**
     * Both buttons dismiss the dialog before the listener runs.
     */
    public void getDialog(Context context, final ClickListener listener) {
        dialog = new Dialog(context, R.style.DialogBg);
        // The buttons close this captured dialog, not the field, so a later getDialog call that
        // replaces the field does not make an older dialog's buttons close the newer one.
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_common, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_popup_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_popup_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_popup_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_popup_sure);
        tv_title.setText("提示");
        tv_content.setText("您还没有登录，请先登录");
        tv_sure.setText("去登录");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                listener.cancle();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                listener.goLogin();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A touch outside closes the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Reaches only the dialog stored last; an earlier one still on screen is not tracked here.
     */
    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ClickListener {
        void cancle();

        void goLogin();
    }
}
