/*
 * Binds the reasons for changing an order's time into a list. The CommonAdapter base calls convert
 * for each visible row with that row's item and a holder of its views.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.yijia.model.OrderDateModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * Rows come from the datas list passed to the base class. The layout given as layoutId must
 * contain tv_bottom and select_tv.
 */
public class UpdateReasonAdapter extends CommonAdapter<OrderDateModel.ModiTimeReasonList> {


    public UpdateReasonAdapter(Context context, int layoutId, List<OrderDateModel.ModiTimeReasonList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderDateModel.ModiTimeReasonList item) {
        TextView tv_name = holder.getView(R.id.tv_bottom);
        tv_name.setText(item.getName());
        TextView select_tv = holder.getView(R.id.select_tv);
        // The selection is read only from the item's isCheck. This adapter never changes it, so
        // the caller toggles it and refreshes.
        if (item.isCheck()){
            // Both branches set the marker, so a recycled row never keeps the previous item's
            // checked state.
            select_tv.setBackgroundResource(R.mipmap.select_yellow);
        }else {
            select_tv.setBackgroundResource(R.mipmap.genzong_status3);
        }


    }
}
