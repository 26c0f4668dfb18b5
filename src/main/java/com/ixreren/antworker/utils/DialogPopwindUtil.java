/*
 * Shows a three-choice popup below a given view and reports which row was tapped; each row closes
 * the popup before its callback runs. Apart from that, the class offers listener setters, a click
 * handler and dismissDialog, all acting on the shared instance and its static dialog field.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * One shared instance. getInstance keeps only the application context of the latest caller;
 * the popup inflates from the context of the view it is shown under, and neither the popup nor
 * its listener is kept on the instance.
 */
public class DialogPopwindUtil implements View.OnClickListener {

    private static DialogPopwindUtil popupWindowUtil;
    private static Context mContext;
    static Dialog dialog;


    public static DialogPopwindUtil getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogPopwindUtil();
        }
        return popupWindowUtil;
    }

    public void setOnDialogClicklister2(OnDialogClicklister2 listener) {
        onDialogClicklister2 = listener;
    }

    OnDialogClicklister2 onDialogClicklister2;

    public void setOnSureListener(OnDialogSureListener listener) {
        onSureListener = listener;
    }

    OnDialogSureListener onSureListener;

    public void setOnClicklistener(OnDialogClicklister listener) {
        onClicklistener = listener;
    }

    OnDialogClicklister onClicklistener;



    //在 showView 下方弹出的三项选择窗
    public void showContentDialog(View showView, final OnDialogClicklister2 listener) {
        final View contentView = View.inflate(showView.getContext(), R.layout.dialog_window_item, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set along with outside touch so that a tap outside the popup
        // closes it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_black_bg));
        // Shown before the row listeners are attached; taps arrive later on the main thread, after
        // this method has returned.
        mPopupWindow.showAsDropDown(showView);

        TextView dialog_title = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView dialog_title2 = (TextView) contentView.findViewById(R.id.dialog_title2);
        TextView dialog_title3 = (TextView) contentView.findViewById(R.id.dialog_title3);
        dialog_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row closes the popup first, then calls its callback with no arguments.
                mPopupWindow.dismiss();
                listener.onClick();
            }
        });
        dialog_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                listener.onClick1();
            }
        });
        dialog_title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                listener.onClick2();
            }
        });

    }

    /**
     * Closes the static dialog for either delete button and ignores every other id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_delete_sure:
                dialog.dismiss();
                break;
            case R.id.dialog_delete_cancle:

                dialog.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing while no dialog is set.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Row callbacks in order: first, second and third row.
     */
    public interface OnDialogClicklister2 {
        void onClick(String... parmar);

        void onClick1(String... parmar);

        void onClick2(String... parmar);
    }

    public interface OnDialogClicklister {
        void onClickSure(String... parmar);

        void onClickCancle(String... parmar);
    }

    public interface OnDialogSureListener {
        void onSureButton(String... parmar);
    }
}
