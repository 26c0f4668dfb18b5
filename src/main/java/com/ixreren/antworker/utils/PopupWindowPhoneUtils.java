/*
 * Shows a centred two-button dialog whose title and confirm label depend on type, while content
 * becomes the body text for every type. Types 1 and 2 get a call label on the confirm button;
 * every other type gets a plain confirm. The class does not dial anything itself. It only reports
 * the choice through doWork or doBack, each after the dialog is dismissed.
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
 * 拨号确认与提示弹窗。type 1 拨打电话，type 2 联系师傅（content 为号码），
 * type 3 普通提示（content 为提示语）。
 */
public class PopupWindowPhoneUtils {

    private static PopupWindowPhoneUtils popupWindowPhoneUtils;
    private Dialog dialog;

    public static PopupWindowPhoneUtils getInstance() {
        if (popupWindowPhoneUtils == null) {
            popupWindowPhoneUtils = new PopupWindowPhoneUtils();
        }
        return popupWindowPhoneUtils;
    }

    /**
     * Confirm dismisses and calls doWork (the caller dials or opens the next screen); cancel
     * dismisses and calls doBack.
     */
    public void getCommonDialog(Context context, int type, String content, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_common, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_popup_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_popup_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_popup_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_popup_sure);
        // Type 3 and every other value besides 1 and 2 take the last branch.
        if (type == 1) {
            tv_title.setText("拨打电话");
            tv_sure.setText("呼叫");
        } else if (type == 2) {
            tv_title.setText("联系师傅");
            tv_sure.setText("呼叫");
        } else {
            tv_title.setText("提示");
            tv_sure.setText("确定");
        }
        // content is shown verbatim for every type, for example a phone number for type 1 or 2.
        tv_content.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Tapping outside closes the dialog without calling back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();
    }
}
