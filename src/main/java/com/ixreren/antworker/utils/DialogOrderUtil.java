/*
 * A single process-wide instance holds the last Context passed to getInstance, the current dialog
 * and the listeners. Each show method stores its listener and replaces the dialog field, so
 * dialogDimiss and onClick act only on the dialog shown last. The agreement dialog wires its own
 * three text views, while the search dialog only shows a top-anchored layout.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.PdfWebViewActivity;
import com.flyco.dialog.utils.CornerUtils;

import java.util.List;

/**
 * 弹窗工具类
 */
public class DialogOrderUtil implements View.OnClickListener {

    private static DialogOrderUtil popupWindowUtil;
    /**
     * Static and replaced on every getInstance call, so dialogs and dp2px use the context of the
     * most recent caller.
     */
    private static Context mContext;
    OnDialogClicklister onClicklistener;
    OnDialogClicklister2 onDialogClicklister2;
    OnDialogSureListener onSureListener;
    Dialog dialog;
    /**
     * Sent by the btn_sure case; nothing in this class changes it from the empty default.
     */
    String cancleReson = "";

    //抽取popupWindowUtil对象为单例模式
    public static DialogOrderUtil getInstance(Context context) {
        // The context is updated even when the instance already exists.
        mContext = context;
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogOrderUtil();
        }
        return popupWindowUtil;
    }


    public void setOnDialogClicklister2(OnDialogClicklister2 onDialogClicklister2) {
        this.onDialogClicklister2 = onDialogClicklister2;
    }

    public void setOnSureListener(OnDialogSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnClicklistener(OnDialogClicklister onClicklistener) {
        this.onClicklistener = onClicklistener;
    }


    /**
     * 搜索订单Dialog
     */
    public void showSearcheOrderDialog11(String title, List<String> list_orderTag, OnDialogSureListener dialogClicklister) {
        // Only the listener is stored from the arguments; the layout is shown at the top and
        // closes on an outside touch.
        setOnSureListener(dialogClicklister);
        dialog = new android.app.Dialog(mContext, R.style.DialogBg);
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popu_order_search, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * 协议弹窗
     */
    public void showXieyiDialog(OnDialogClicklister dialogClicklister) {
        setOnClicklistener(dialogClicklister);
        dialog = new android.app.Dialog(mContext, R.style.DialogBg);
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_xieyi_yinsi, null);
        // A white background with a 5dp corner radius, converted to pixels by dp2px.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        TextView tv_dialog_xieyi = (TextView) inflate.findViewById(R.id.tv_dialog_xieyi);
        TextView tv_tuichuquxiao = (TextView) inflate.findViewById(R.id.tv_tuichuquxiao);
        TextView tv_tuichuqueding = (TextView) inflate.findViewById(R.id.tv_tuichuqueding);
        tv_dialog_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the agreement page leaves the dialog open behind the new activity.
                Intent intent = new Intent(mContext, PdfWebViewActivity.class);
                intent.putExtra("pdfTitle", "用户协议及隐私政策");
                intent.putExtra("pdfUrl", "http://docs.example/common/registration_agreement.pdf");
                mContext.startActivity(intent);
            }
        });
        tv_tuichuquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before notifying; confirm at 506 does not dismiss, so the
                // caller must close the dialog, for example through dialogDimiss.
                dialog.dismiss();
                onClicklistener.onClickCancle();
            }
        });
        tv_tuichuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicklistener.onClickSure();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Outside touches are ignored, so the user has to pick one of the buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * dp转px
     */
    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 5dp at density 3.0 gives 15.5,
        // which becomes 15.
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the sure cases call onSureListener, which must be set first.
        switch (v.getId()) {
            case R.id.btn_sure:
                onSureListener.onSureButton(cancleReson);
                dialog.dismiss();
                break;
            case R.id.close_btn:
                dialog.dismiss();
                break;
            case R.id.btn_cancle:
                dialog.dismiss();
                break;
            case R.id.close_sure:
                // The close_sure button reports the fixed tag "1111" instead of cancleReson.
                onSureListener.onSureButton("1111");
                dialog.dismiss();
                break;
            case R.id.dialog_sure:
                dialog.dismiss();
                break;
        }

    }

    /**
     * Does nothing when no dialog has been shown yet.
     */
    public void dialogDimiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * The varargs tag lets callers pass zero or more strings, such as a reason.
     */
    public interface OnDialogSureListener {
        public void onSureButton(String... tag);
    }


    public interface OnDialogClicklister {
        public void onClickSure(String... tag);

        public void onClickCancle(String... tag);
    }


    public interface OnDialogClicklister2 {
        public void onClick(String... tag);

        public void onClick1(String... tag);

        public void onClick2(String... tag);
    }
}
