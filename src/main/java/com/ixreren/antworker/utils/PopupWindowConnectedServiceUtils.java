/*
 * Presents a bottom sheet that lists the child services of one business as a multi-choice list,
 * with each row pre-checked from its child's selectFlag. On confirm it writes the new choices back
 * into those child objects and reports the ticked ones. The local list holds the same child
 * objects that getChildBusList returned, so setSelectFlag changes them in place. Cancel and
 * outside taps leave every flag as it was. The type argument is not read.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ConnectedServiceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联服务选择：列出一个业务的全部子服务，可多选。
 * On confirm every child's selectFlag becomes "1" or "0", and doWork(int, List) gets the index
 * the caller passed and the picked children.
 */
public class PopupWindowConnectedServiceUtils {

    private static PopupWindowConnectedServiceUtils popupWindowConnectedServiceUtils;
    private Dialog dialog;

    public static PopupWindowConnectedServiceUtils getInstance() {
        if (popupWindowConnectedServiceUtils == null) {
            popupWindowConnectedServiceUtils = new PopupWindowConnectedServiceUtils();
        }
        return popupWindowConnectedServiceUtils;
    }

    /**
     * title is the business name and content the names picked so far. Nothing changes until the
     * user confirms.
     */
    public void getCommonDialog(Context context, int type, String title, String content, final int index,
                                ConnectedServiceData.BusParentBean item, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_list_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_list_content);
        final ListView list_popup = (ListView) view.findViewById(R.id.list_popup);
        tv_title.setText(title);
        // Null or empty content shows the placeholder; otherwise the names appear after the
        // picked-so-far prefix.
        tv_content.setText(TextUtils.isEmpty(content) ? "未选择" : "已选：" + content);

        // The children are copied into a local list so that a null child list becomes an empty
        // one. The sheet then shows no rows, and confirm reports an empty selection.
        final List<ConnectedServiceData.BusParentBean.ChildBusBean> children = new ArrayList<>();
        if (item.getChildBusList() != null) {
            children.addAll(item.getChildBusList());
        }
        List<String> names = new ArrayList<>();
        // Names are added in the same order as the children, so list position i always refers to
        // children.get(i).
        for (int i = 0; i < children.size(); i++) {
            names.add(children.get(i).getBusName());
        }
        // Multiple-choice mode is what makes getCheckedItemPositions track several ticked rows at
        // once.
        list_popup.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list_popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_multiple_choice, names));
        // Only an exact "1" starts checked; null, "0" or any other value starts unchecked.
        for (int i = 0; i < children.size(); i++) {
            list_popup.setItemChecked(i, "1".equals(children.get(i).getSelectFlag()));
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
                // Positions that never held a value are absent from the array, and get() returns
                // false for them.
                SparseBooleanArray checked = list_popup.getCheckedItemPositions();
                List<ConnectedServiceData.BusParentBean.ChildBusBean> selected = new ArrayList<>();
                for (int i = 0; i < children.size(); i++) {
                    // For example, with flags "1","0","1", if the user unticks the first row, the
                    // flags become "0","0","1" and selected holds only the third child.
                    boolean isChecked = checked.get(i);
                    children.get(i).setSelectFlag(isChecked ? "1" : "0");
                    if (isChecked) {
                        selected.add(children.get(i));
                    }
                }
                shown.dismiss();
                // index is passed back unchanged, so the caller can tell which business the
                // selection belongs to.
                callBack.doWork(index, selected);
            }
        });
        dialog.setContentView(view);
        // Bottom gravity plus a match-parent width makes the dialog a full-width bottom sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface PopupYearWindowCallBack {
        void doWork();

        /**
         * This overload is the one confirm calls; the no-argument doWork is not used here.
         */
        void doWork(int index, List<ConnectedServiceData.BusParentBean.ChildBusBean> beanList);

        void doBack();
    }
}
