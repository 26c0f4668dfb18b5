/*
 * Bottom sheet with two lists: first-level order types on the left, and on the right the children
 * of the first type picked. The picks live in firstIndex and secondIndex on the shared instance.
 * markFirst and markSecond copy them into each item's check flag for the adapters to colour, and
 * every click updates an index, re-marks the rows and notifies the adapter. Confirm checks the
 * picks and builds the codes, display text and show_fields passed to doWork.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.SecondTypeAdapter;
import com.ixreren.antworker.model.OrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部订单类型选择：左列一级分类，右列所选一级的二级分类。
 * doWork gets the first and second type codes, the text to show and the picked type's
 * show_fields ("" when none).
 */
public class PopupWindowBottomOrderTypeUtils {

    private static PopupWindowBottomOrderTypeUtils popupWindowBottomOrderTypeUtils;
    private Dialog dialog;
    /**
     * -1 means nothing is picked in that column.
     */
    private int firstIndex = -1;
    private int secondIndex = -1;

    public static PopupWindowBottomOrderTypeUtils getInstance() {
        if (popupWindowBottomOrderTypeUtils == null) {
            popupWindowBottomOrderTypeUtils = new PopupWindowBottomOrderTypeUtils();
        }
        return popupWindowBottomOrderTypeUtils;
    }

    /**
     * firstTypeId and secondTypeId preselect the current choice. A first type with second types
     * needs one of them picked before confirming.
     */
    public void getInfoDialog(final Context context, String firstTypeId, String secondTypeId, final List<OrderTypeM.DataBean> list_First, final PopupYearWindowCallBack callBack) {
        dialog = new Dialog(context, R.style.DialogBg);
        // Listeners use this captured dialog, so each one dismisses its own dialog even after the
        // field is replaced.
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_order_type, null);
        ListView list_type_first = (ListView) view.findViewById(R.id.list_type_first);
        ListView list_type_second = (ListView) view.findViewById(R.id.list_type_second);

        // The instance is shared between calls, so picks from an earlier dialog are cleared first.
        firstIndex = -1;
        secondIndex = -1;
        // The loop does not stop at a match, so with repeated bus codes the last one wins; an
        // empty or null id leaves -1.
        for (int i = 0; i < list_First.size(); i++) {
            if (!TextUtils.isEmpty(firstTypeId) && firstTypeId.equals(list_First.get(i).getBusCode())) {
                firstIndex = i;
            }
        }
        // A separate list is held by the second adapter and refilled in place on each first-type
        // click. Because it is a copy, clearing it never empties the first type's own child list.
        final List<OrderTypeM.DataBean.ChildBusListBean> list_Second = new ArrayList<>();
        if (firstIndex >= 0) {
            list_Second.addAll(getChildren(list_First.get(firstIndex)));
            for (int j = 0; j < list_Second.size(); j++) {
                if (!TextUtils.isEmpty(secondTypeId) && secondTypeId.equals(list_Second.get(j).getBusCode())) {
                    secondIndex = j;
                }
            }
        }
        // The check flags are written into the caller's model objects, so the marks stay on them
        // after the dialog closes.
        markFirst(list_First);
        markSecond(list_Second);

        final FirstTypeAdapter adapter_First = new FirstTypeAdapter(context, R.layout.item_popu_first_recy1, list_First);
        final SecondTypeAdapter adapter_Second = new SecondTypeAdapter(context, R.layout.item_popu_shangjia_recy2, list_Second);
        list_type_first.setAdapter(adapter_First);
        list_type_second.setAdapter(adapter_Second);

        list_type_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // A new first type shows its own second types with none picked.
                firstIndex = i;
                secondIndex = -1;
                markFirst(list_First);
                list_Second.clear();
                // A first type with a null child list gives an empty right column.
                list_Second.addAll(getChildren(list_First.get(i)));
                markSecond(list_Second);
                adapter_First.notifyDataSetChanged();
                adapter_Second.notifyDataSetChanged();
            }
        });
        list_type_second.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // The right column is re-marked alone; the first pick stays.
                secondIndex = i;
                markSecond(list_Second);
                adapter_Second.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.tv_type_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                callBack.doBack();
            }
        });
        view.findViewById(R.id.tv_type_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Examples: nothing picked on the left gives the first toast. A first type with
                // three children and none picked gives the second toast. A first type with no
                // children confirms with second code "".
                if (firstIndex < 0) {
                    ToastUtil.show(context, "请选择订单类型");
                } else if (secondIndex < 0 && list_Second.size() > 0) {
                    ToastUtil.show(context, "请选择二级类型");
                } else {
                    OrderTypeM.DataBean first = list_First.get(firstIndex);
                    String secondCode = "";
                    // With first "A" and second "B", the text is "A-B", and the second type's
                    // show_fields replaces the first's even when null, which doWork then receives
                    // as "".
                    String chooseType = first.getBusName();
                    String showFields = first.getShow_fields();
                    if (secondIndex >= 0) {
                        OrderTypeM.DataBean.ChildBusListBean second = list_Second.get(secondIndex);
                        secondCode = second.getBusCode();
                        chooseType = first.getBusName() + "-" + second.getBusName();
                        showFields = second.getShow_fields();
                    }
                    shown.dismiss();
                    callBack.doWork(first.getBusCode(), secondCode, chooseType, showFields == null ? "" : showFields);
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width and only as tall as its content, at the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An outside touch closes the dialog without calling doBack.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private List<OrderTypeM.DataBean.ChildBusListBean> getChildren(OrderTypeM.DataBean first) {
        // When present, the model's own list is returned; callers only read it or copy from it.
        List<OrderTypeM.DataBean.ChildBusListBean> children = first.getChildBusList();
        return children == null ? new ArrayList<OrderTypeM.DataBean.ChildBusListBean>() : children;
    }

    // check 1 marks the picked row, 0 the others; the adapters colour rows by it.
    private void markFirst(List<OrderTypeM.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == firstIndex ? 1 : 0);
        }
    }

    private void markSecond(List<OrderTypeM.DataBean.ChildBusListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == secondIndex ? 1 : 0);
        }
    }

    //一级分类适配器，选中项高亮
    class FirstTypeAdapter extends CommonAdapter<OrderTypeM.DataBean> {

        public FirstTypeAdapter(Context context, int layoutId, List<OrderTypeM.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, OrderTypeM.DataBean item) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(item.getBusName());
            // The row with check 1 is drawn in R.color.Lan, every other row in black.
            if (item.getCheck() == 1) {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.Lan));
            } else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    public interface PopupYearWindowCallBack {
        void doWork(String firstType, String secondType, String chooseType, String show_fields);

        /**
         * Called only from the cancel button, after the dialog is dismissed.
         */
        void doBack();
    }
}
