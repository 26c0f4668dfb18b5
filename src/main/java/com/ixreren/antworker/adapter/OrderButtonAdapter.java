package com.ixreren.antworker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.yijia.model.OrderDetailModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * The order's further action buttons in the "more" sheet, each drawn in the colours the server
 * sends with it.
 */
public class OrderButtonAdapter extends CommonAdapter<OrderDetailModel.btnsBean> {

    public OrderButtonAdapter(Context context, int layoutId, List<OrderDetailModel.btnsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailModel.btnsBean item) {
        TextView tv_Button = holder.getView(R.id.tv_bottom);
        tv_Button.setText(item.getBtnValue());
        // Missing colours fall back to the layout's grey button with dark text.
        if (!TextUtils.isEmpty(item.getColor())) {
            tv_Button.setBackgroundColor(Color.parseColor(item.getColor()));
        } else {
            tv_Button.setBackgroundColor(0xffeeeeee);
        }
        if (!TextUtils.isEmpty(item.getFontColor())) {
            tv_Button.setTextColor(Color.parseColor(item.getFontColor()));
        } else {
            tv_Button.setTextColor(0xff333333);
        }
    }
}
