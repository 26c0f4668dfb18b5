/*
 * Shows a full-width bottom panel of five share targets and a cancel button. getShareDialog builds
 * the dialog and calls setShareClick once per target, binding each button id to a fixed shareType
 * code. Tapping a target dismisses the panel and calls doWork with that code; cancel dismisses it
 * and calls doBack.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixreren.antworker.R;

/**
 * 底部分享面板。doWork 的 shareType：1 QQ，2 QQ空间，3 短信，4 微信，5 朋友圈。
 */
public class PopupWindowShareUtils {

    private static PopupWindowShareUtils popupWindowShareUtils;
    private Dialog dialog;

    public static PopupWindowShareUtils getInstance() {
        if (popupWindowShareUtils == null) {
            popupWindowShareUtils = new PopupWindowShareUtils();
        }
        return popupWindowShareUtils;
    }

    public void getShareDialog(Context context, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        // Each id is paired with its code from the class comment, so changing a number here
        // changes what the caller receives for that button.
        setShareClick(view, R.id.tv_share_qq, 1, shown, callBack);
        setShareClick(view, R.id.tv_share_qzone, 2, shown, callBack);
        setShareClick(view, R.id.tv_share_sms, 3, shown, callBack);
        setShareClick(view, R.id.tv_share_wx, 4, shown, callBack);
        setShareClick(view, R.id.tv_share_circle, 5, shown, callBack);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doBack();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tapping outside closes the panel without calling back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The listener captures shareType and shown, so each button keeps its own code and closes the
     * dialog it was attached to.
     */
    private void setShareClick(View view, int id, final int shareType, final Dialog shown, final PopupYearWindowCallBack callBack) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doWork(shareType);
            }
        });
    }

    public interface PopupYearWindowCallBack {
        void doWork(int shareType);

        void doBack();
    }
}
