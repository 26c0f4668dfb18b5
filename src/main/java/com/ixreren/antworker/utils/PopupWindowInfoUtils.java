/*
 * Lets the user check and correct fields read from an ID card photo before they are used. Type 1
 * shows the front-side fields and hides the back layout; any other type shows the back-side fields
 * and hides the front. On confirm, only the visible group's trimmed texts are written into the
 * CardInfo object that was passed in. The callback then gets that same object with the unchanged
 * type and path.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixreren.antworker.R;

import java.io.File;

import idcard.CardInfo;

/**
 * 身份证识别结果核对弹窗。type 1 人像面（姓名、性别、民族、出生、住址、号码），
 * type 2 国徽面（签发机关、有效期限）。用户可改正识别结果，确认后交给 doWork(CardInfo, int, String)。
 */
public class PopupWindowInfoUtils {

    private static PopupWindowInfoUtils popupWindowInfoUtils;
    private Dialog dialog;

    public static PopupWindowInfoUtils getInstance() {
        if (popupWindowInfoUtils == null) {
            popupWindowInfoUtils = new PopupWindowInfoUtils();
        }
        return popupWindowInfoUtils;
    }

    /**
     * path is the photo that was recognised; it is shown above the fields. Confirm writes the
     * edited fields back into info before calling doWork; retake calls doBack.
     */
    public void getInfoDialog(Context context, final CardInfo info, final int type, final String path, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_info, null);
        ImageView iv_card = (ImageView) view.findViewById(R.id.iv_info_card);
        final EditText et_name = (EditText) view.findViewById(R.id.et_info_name);
        final EditText et_sex = (EditText) view.findViewById(R.id.et_info_sex);
        final EditText et_nation = (EditText) view.findViewById(R.id.et_info_nation);
        final EditText et_birthday = (EditText) view.findViewById(R.id.et_info_birthday);
        final EditText et_address = (EditText) view.findViewById(R.id.et_info_address);
        final EditText et_number = (EditText) view.findViewById(R.id.et_info_number);
        final EditText et_authority = (EditText) view.findViewById(R.id.et_info_authority);
        final EditText et_period = (EditText) view.findViewById(R.id.et_info_period);
        // The photo is loaded only when a path is given; with a null or empty path the ImageView
        // keeps its layout default.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context).load(new File(path)).into(iv_card);
        }
        // Every type other than 1, not just 2, takes the back-side branch.
        if (type == 1) {
            view.findViewById(R.id.lay_info_back).setVisibility(View.GONE);
            // The fields of the hidden group stay empty because they are never filled.
            et_name.setText(info.getName());
            et_sex.setText(info.getSex());
            et_nation.setText(info.getMingZu());
            et_birthday.setText(info.getBirthday());
            et_address.setText(info.getAddress());
            et_number.setText(info.getNum());
        } else {
            view.findViewById(R.id.lay_info_front).setVisibility(View.GONE);
            et_authority.setText(info.getAuthority());
            et_period.setText(info.getPeriod());
        }
        view.findViewById(R.id.tv_info_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doBack();
            }
        });
        view.findViewById(R.id.tv_info_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visible group is written back. For example, confirming with type 2
                // leaves the recognised name and number in info untouched.
                if (type == 1) {
                    // A field the user cleared is stored as an empty string, not null.
                    info.setName(et_name.getText().toString().trim());
                    info.setSex(et_sex.getText().toString().trim());
                    info.setMingZu(et_nation.getText().toString().trim());
                    info.setBirthday(et_birthday.getText().toString().trim());
                    info.setAddress(et_address.getText().toString().trim());
                    info.setNum(et_number.getText().toString().trim());
                } else {
                    info.setAuthority(et_authority.getText().toString().trim());
                    info.setPeriod(et_period.getText().toString().trim());
                }
                shown.dismiss();
                // The callback receives the same info object, so any reference the caller already
                // holds also sees the edits.
                callBack.doWork(info, type, path);
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Outside taps do nothing here. The back key can still cancel the dialog, which calls
        // neither callback method.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

        /**
         * This overload is the one confirm calls; the no-argument doWork is not used here.
         */
        void doWork(CardInfo info, int type, String path);
    }
}
