/*
 * Shows a centred one-button dialog that reports a recharge result, reusing the common popup
 * layout with its cancel button hidden. showTag 1 selects the success texts; every other value,
 * including 0 or a negative number, selects the failure texts. The single button dismisses the
 * dialog, then calls doWork on success or doBack otherwise, so the caller learns the outcome from
 * which method runs.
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
 * 充值结果弹窗。showTag 1 充值成功（确定后 doWork），其他为充值失败（确定后 doBack）。
 */
public class PopupWindowPayShowUtils {

    private static PopupWindowPayShowUtils popupWindowPayShowUtils;
    private Dialog dialog;

    public static PopupWindowPayShowUtils getInstance() {
        if (popupWindowPayShowUtils == null) {
            popupWindowPayShowUtils = new PopupWindowPayShowUtils();
        }
        return popupWindowPayShowUtils;
    }

    public void getCommonDialog(Context context, final int showTag, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_common, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_popup_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_popup_content);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_popup_sure);
        // A single button: the result is only acknowledged.
        view.findViewById(R.id.tv_popup_cancel).setVisibility(View.GONE);
        // Any value other than 1 counts as a failure.
        if (showTag == 1) {
            tv_title.setText("充值成功");
            tv_content.setText("充值成功，金额已存入您的账户");
            tv_sure.setText("完成");
        } else {
            tv_title.setText("充值失败");
            tv_content.setText("支付未完成，请稍后重试");
            tv_sure.setText("确定");
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                // This uses the same test as the text choice above, so the texts shown and the
                // callback made always agree.
                if (showTag == 1) {
                    callBack.doWork();
                } else {
                    callBack.doBack();
                }
            }
        });
        dialog.setContentView(view);
        // The dialog keeps its default width from the style, unlike the bottom sheets, which force
        // match-parent.
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The result must be acknowledged with the button.
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        /**
         * doBack here means the failure was acknowledged, not a cancel.
         */
        void doBack();
    }
}
