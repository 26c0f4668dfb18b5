/*
 * Adapts a list of name and value entries for an AdapterView. A row is inflated from
 * item_paiqi_anpai only when no recycled view is passed in, and every bind writes the entry's name
 * and value into its two text views. The list is held by reference, so the caller's changes show
 * after notifyDataSetChanged.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.yijia.model.PaiqiAnpaiModel;

import java.util.List;

/**
 * Entries of the chosen schedule day: each entry's name with its value below it.
 */
public class OrderPaiqiAdapter2 extends BaseAdapter {
    private List<PaiqiAnpaiModel.DataBean> list;
    private Context context;

    /**
     * Keeps the caller's list, which is refilled for each day and followed by
     * notifyDataSetChanged.
     */
    public OrderPaiqiAdapter2(Context context, List<PaiqiAnpaiModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_paiqi_anpai, viewGroup, false);
        }
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_paiqi_name);
        TextView tv_Value = (TextView) view.findViewById(R.id.tv_paiqi_value);
        tv_Name.setText(list.get(position).getName());
        tv_Value.setText(list.get(position).getValue());
        return view;
    }
}
