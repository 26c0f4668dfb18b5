/*
 * Shows a bottom sheet listing duty names as a single-choice list, with the entry whose code
 * matches the given code already checked. Confirm closes the sheet and passes the checked entry's
 * name and code to doWork(String, String). Cancel closes it and calls doBack. The dialog field
 * holds the latest sheet, while the buttons act on their own.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.DutyListM;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人职位选择：单选，code 为当前已选职位。
 * Confirm hands the picked duty's name and code to doWork(String, String).
 */
public class PopupZhiConnectedMobileUtils {

    private static PopupZhiConnectedMobileUtils popupZhiConnectedMobileUtils;
    private Dialog dialog;

    public static PopupZhiConnectedMobileUtils getInstance() {
        if (popupZhiConnectedMobileUtils == null) {
            popupZhiConnectedMobileUtils = new PopupZhiConnectedMobileUtils();
        }
        return popupZhiConnectedMobileUtils;
    }

    /**
     * Confirming with nothing picked only shows a toast.
     */
    public void getCommonDialog(final Context context, final List<DutyListM.DataBean> list, String code, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_list_title);
        final ListView list_popup = (ListView) view.findViewById(R.id.list_popup);
        tv_title.setText("选择职位");
        // This layout's content line isn't used for the duty picker.
        view.findViewById(R.id.tv_list_content).setVisibility(View.GONE);

        // Names keep the order of list, so a list position from the adapter is also the index into
        // list on confirm.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());
        }
        list_popup.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list_popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names));
        // With a null or empty code nothing is checked. If several entries share the code, the
        // last one stays checked, since single-choice mode keeps only one.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(code) && code.equals(list.get(i).getCode())) {
                list_popup.setItemChecked(i, true);
            }
        }

        view.findViewById(R.id.tv_list_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doBack();
            }
        });
        view.findViewById(R.id.tv_list_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays INVALID_POSITION until a row is checked; the sheet then stays open and
                // only a toast appears.
                int position = list_popup.getCheckedItemPosition();
                if (position == ListView.INVALID_POSITION) {
                    ToastUtil.show(context, "请选择职位");
                } else {
                    DutyListM.DataBean bean = list.get(position);
                    shown.dismiss();
                    callBack.doWork(bean.getName(), bean.getCode());
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full width across the bottom, and only as tall as the list needs.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside closes the sheet without calling either callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Only doBack and doWork(String, String) are called from this class; doWork() with no
     * arguments is not.
     */
    public interface PopupYearWindowCallBack {
        void doWork();

        void doBack();

        void doWork(String content, String code);
    }
}
