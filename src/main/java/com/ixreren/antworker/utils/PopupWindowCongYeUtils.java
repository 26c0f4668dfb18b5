/*
 * Shows a centred input dialog for editing years in the trade and hands the trimmed text to the
 * callback on confirm. As in the other popup helpers, getInstance returns one object that is
 * created on first use. Each getCommonDialog call builds a new Dialog and keeps it in the dialog
 * field, while the listeners hold their own local reference to it. The type argument is not read.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.R;

/**
 * 修改从业年限弹窗（type 1）。确定时把输入的年限交给 doWork(String)。
 */
public class PopupWindowCongYeUtils {

    private static PopupWindowCongYeUtils popupWindowCongYeUtils;
    private Dialog dialog;

    public static PopupWindowCongYeUtils getInstance() {
        if (popupWindowCongYeUtils == null) {
            popupWindowCongYeUtils = new PopupWindowCongYeUtils();
        }
        return popupWindowCongYeUtils;
    }

    /**
     * An empty entry only shows a toast and keeps the dialog open.
     */
    public void getCommonDialog(final Context context, int type, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_input, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_input_title);
        final EditText et_content = (EditText) view.findViewById(R.id.et_input_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_input_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_input_sure);
        tv_title.setText("修改从业年限");
        et_content.setHint("请输入从业年限（年）");
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The number input type and the two-character length filter together keep entries to at
        // most two digits, so values run from 0 to 99.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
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
                // Trimming before the empty check makes an entry of only spaces count as empty.
                String year = et_content.getText().toString().trim();
                if (year.length() == 0) {
                    ToastUtil.show(context, "请输入从业年限");
                } else {
                    shown.dismiss();
                    // The raw digit string is passed on unparsed; for example, "05" stays "05".
                    callBack.doWork(year);
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Tapping outside closes the dialog without calling back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Confirm uses doWork(String); the no-argument doWork is never called from this class.
     */
    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

        void doWork(String string);
    }
}
