/*
 * Shows a centred dialog for changing a bookkeeping amount, prefilled with the current amount, and
 * hands a validated amount string to the callback on confirm. Validation is done by isAmount
 * against a regular expression. The text is passed on as typed after trimming, without
 * reformatting. orderUserId is accepted but never read here.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * 修改记账金额弹窗。payAmount 是当前金额（预填），orderUserId 只用来区分记录，由调用方保存。
 * 确定时把新金额交给 doWork(String)。
 */
public class PopupWindowJiZhangEditUtils {

    private static PopupWindowJiZhangEditUtils popupWindowJiZhangEditUtils;
    private Dialog dialog;

    public static PopupWindowJiZhangEditUtils getInstance() {
        if (popupWindowJiZhangEditUtils == null) {
            popupWindowJiZhangEditUtils = new PopupWindowJiZhangEditUtils();
        }
        return popupWindowJiZhangEditUtils;
    }

    /**
     * An empty or non-numeric amount only shows a toast and keeps the dialog open.
     */
    public void getCommonDialog(final Context context, String payAmount, String orderUserId, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_input, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_input_title);
        final EditText et_content = (EditText) view.findViewById(R.id.et_input_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_input_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_input_sure);
        tv_title.setText("修改记账金额");
        et_content.setHint("请输入记账金额（元）");
        // The decimal flag lets a point be typed; isAmount still rejects more than two decimal
        // places.
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A null or empty amount leaves the field blank so that the hint shows.
        if (!TextUtils.isEmpty(payAmount)) {
            et_content.setText(payAmount);
            // Placing the cursor after the prefilled text lets the user delete from or append to
            // the end straight away.
            et_content.setSelection(et_content.getText().length());
        }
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
                String amount = et_content.getText().toString().trim();
                // For example, "12.345", ".5", "5." and "-1" are rejected with a toast, while "0"
                // and "12.30" pass.
                if (!isAmount(amount)) {
                    ToastUtil.show(context, "请输入正确的金额");
                } else {
                    shown.dismiss();
                    callBack.doWork(amount);
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // Digits with at most two decimals, e.g. "200" or "150.5".
    private boolean isAmount(String amount) {
        // matches tests the whole string, so no leading or trailing characters are allowed. A zero
        // amount such as "0.00" is accepted here.
        return amount.matches("\\d+(\\.\\d{1,2})?");
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

        /**
         * This overload is the one confirm calls; the no-argument doWork is not used here.
         */
        void doWork(String string);
    }
}
