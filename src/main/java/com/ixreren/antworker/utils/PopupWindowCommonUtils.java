/*
 * Shows a centred two-button confirmation dialog whose message comes from a fixed table keyed by
 * an integer type, and reports the user's choice through a callback. getInstance creates one
 * object on first use and returns it afterwards. Each getCommonDialog call builds a fresh Dialog,
 * stores it in the dialog field, and wires both buttons to close that particular dialog before
 * calling back. getContent turns the type into the message text.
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
 * 通用确认弹窗，type 决定提示内容。
 * One shared instance; the dialog field holds the dialog shown last.
 */
public class PopupWindowCommonUtils {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static PopupWindowCommonUtils popupWindowCommonUtils;
    private Dialog dialog;

    public static PopupWindowCommonUtils getInstance() {
        if (popupWindowCommonUtils == null) {
            popupWindowCommonUtils = new PopupWindowCommonUtils();
        }
        return popupWindowCommonUtils;
    }

    /**
     * Confirm dismisses and calls doWork; cancel dismisses and calls doBack.
     */
    public void getCommonDialog(Context context, int type, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        // The listeners capture this local copy, not the field. A later call that replaces the
        // field therefore still leaves each button closing its own dialog.
        final Dialog currentDialog = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_common, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_popup_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_popup_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_popup_sure);
        // A type missing from getContent, such as 3 or 4, shows the generic default prompt.
        tv_content.setText(getContent(type));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
                // The dialog is dismissed before the callback runs, so the callback never sees it
                // still open.
                callBack.doBack();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
                callBack.doWork();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Tapping outside closes the dialog without calling doWork or doBack.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Types 1, 2 and 5 to 10 have their own text; 3, 4 and every other value get the default.
     */
    private String getContent(int type) {
        switch (type) {
            case 1:
                return "确定清除缓存吗？";
            case 2:
                return "确定退出登录吗？";
            case 5:
                return "确定删除该人员吗？";
            case 6:
                return "确定删除吗？删除后不可恢复";
            case 7:
                return "确定删除该物料吗？";
            case 8:
                return "认证信息尚未提交，确定离开吗？";
            case 9:
                return "确定结束外聘吗？";
            case 10:
                return "确定拒绝该邀请吗？";
            default:
                return "确定执行此操作吗？";
        }
    }

    /**
     * Only doWork and doBack are invoked from this class.
     */
    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();
    }
}
