/*
 * Shows a centered list of order entries and opens the order detail screen for the tapped entry.
 * getInstance stores the caller's context weakly, and showOrderListDialog reads it once to build
 * the dialog, adapter and intent. A dismiss listener clears the static dialog and the stored
 * listener, but only for the dialog that is still current. After that, dismissDialog, isShow and
 * onClick find nothing to close.
 */
package com.ixreren.antworker.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.DialogYIjiaAdapter;
import com.ixreren.antworker.yijia.activity.OrderDetailSpecialActivity;
import com.ixreren.antworker.yijia.model.OrderB2fTabModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One shared instance. The static dialog field holds the list dialog built most recently, and the
 * instance its listener, until it is dismissed.
 */
public class DialogYiJiaListUtil implements View.OnClickListener {

    private static DialogYiJiaListUtil popupWindowUtil;
    /**
     * A weak reference does not keep the context from being collected, and get() returns null once
     * it has been, so a show call should follow getInstance while that screen still exists.
     */
    private static WeakReference<Context> mContext;
    static Dialog dialog;

    /**
     * Rebinds the weak context on each call; the instance itself is created only once.
     */
    public static DialogYiJiaListUtil getInstance(Context context) {
        mContext = new WeakReference<Context>(context);
        if (popupWindowUtil == null) {
            popupWindowUtil = new DialogYiJiaListUtil();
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

    /**
     * Set by showOrderListDialog and cleared when that dialog is dismissed.
     */
    OnDialogSureListener onSureListener;

    public void setOnClicklistener(OnDialogClicklister listener) {
        onClicklistener = listener;
    }

    OnDialogClicklister onClicklistener;

    //排期列表弹窗，点击条目进入订单详情
    public void showOrderListDialog(String typeName,final List<OrderB2fTabModel.DataBean> listButton, OnDialogSureListener listener) {
        setOnSureListener(listener);
        // Read once and captured, so the item handler and intent keep this same context even if
        // getInstance is called again later.
        final Context context = mContext.get();
        dialog = new Dialog(context, R.style.DialogBg);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_yijia_list, null);
        TextView dialog_paiqi = (TextView) view.findViewById(R.id.dialog_paiqi);
        // The title is typeName followed by a fixed suffix.
        dialog_paiqi.setText(typeName +"详细排期");
        ListView dialog_gridview = (ListView)view.findViewById(R.id.dialog_gridview);
        DialogYIjiaAdapter  dialogYIjiaAdapter = new DialogYIjiaAdapter(context,R.layout.item_dialg_yijia,listButton);
        dialog_gridview.setAdapter(dialogYIjiaAdapter);
        dialog_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only orderId carries data; the other extras go to the detail screen as empty
                // strings.
                Intent intent = new Intent(context, OrderDetailSpecialActivity.class);
                intent.putExtra("orderId", listButton.get(position).getOrderId());
                intent.putExtra("status", "");
                intent.putExtra("IndexTagFromOrderList", "");
                intent.putExtra("bizName", "");
                intent.putExtra("areaId", "");
                intent.putExtra("Order_No", "");
                intent.putExtra("detail", "");
                intent.putExtra("bizName", "");
                intent.putExtra("isTopLayerShow", "");
                context.startActivity(intent);
                // Closed after starting the activity, which triggers the dismiss listener below
                // and clears the static fields.
                dialog.dismiss();
            }
        });
        // Captured so the dismiss listener can tell whether this dialog is still current. For
        // example, if dialog A is replaced by B before A's dismiss fires, dialog equals B, not A,
        // so B and its listener are kept.
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                    onSureListener = null;
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @Override
    public void onClick(View view) {
        // Both delete ids close through the null-safe dismissDialog.
        switch (view.getId()) {
            case R.id.dialog_delete_sure:
                dismissDialog();
                break;
            case R.id.dialog_delete_cancle:

                dismissDialog();
                break;
            default:
                break;
        }

    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Closes the current dialog only if it is on screen; unlike dismissDialog, it skips a dialog
     * that was built but is not showing.
     */
    public static void isShow(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public interface OnDialogClicklister2 {
        void onClick(String... parmar);

        void onClick1(String... parmar);

        void onClick2(String... parmar);
    }

    public interface OnDialogClicklister {
        void onClickSure(String... parmar);

        void onClickCancle(String... parmar);
    }

    /**
     * Single result callback; a variable number of string arguments, possibly none.
     */
    public interface OnDialogSureListener {
        void onSureButton(String... parmar);
    }
}
