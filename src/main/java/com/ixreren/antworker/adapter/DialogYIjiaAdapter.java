/*
 * Binds each schedule entry's name and value into two text views; CommonAdapter calls convert once
 * for every row it shows.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.yijia.model.OrderB2fTabModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * One day's schedule in the calendar dialog: each entry's name with its value beside it.
 */
public class DialogYIjiaAdapter extends CommonAdapter<OrderB2fTabModel.DataBean> {

    public DialogYIjiaAdapter(Context context, int layoutId, List<OrderB2fTabModel.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderB2fTabModel.DataBean item) {
        // A null name or value becomes an empty string, so a reused row never keeps an earlier
        // entry's text.
        holder.setText(R.id.tv_title, item.getName() == null ? "" : item.getName());
        holder.setText(R.id.tv_time, item.getValue() == null ? "" : item.getValue());
    }
}
