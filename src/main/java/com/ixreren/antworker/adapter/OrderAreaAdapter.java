/*
 * Feeds area names to a ListView. getCount sizes the column from the list, and getView inflates a
 * row once, reuses it after that, and rewrites only its name text.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CityModel;

import java.util.List;

/**
 * Area column of the region picker. It keeps the caller's list, which is refilled for each city
 * and followed by notifyDataSetChanged.
 */
public class OrderAreaAdapter extends BaseAdapter {
    private List<CityModel.ChildModel2> list;
    private Context context;

    public OrderAreaAdapter(Context context, List<CityModel.ChildModel2> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows an empty column instead of throwing, but getItem and getView still
        // index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids change meaning whenever the list is refilled.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The row is inflated against the parent with attachToRoot false, so its XML layout
            // params apply and the ListView adds the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_area, viewGroup, false);
        }
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_area_name);
        tv_Name.setText(list.get(position).getName());
        return view;
    }
}
