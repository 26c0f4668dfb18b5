/*
 * Feeds the cities of one province to a ListView. Each row is inflated once from the shared
 * area-row layout and reused after that, with only its name text rewritten on each bind.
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
 * City column of the region picker: the cities of the chosen province.
 */
public class OrderCityAdapter extends BaseAdapter {
    private List<CityModel.ChildModel> list;
    private Context context;

    public OrderCityAdapter(Context context, List<CityModel.ChildModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Uses the same row layout as the area and province columns, so all three columns look
            // alike.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_area, viewGroup, false);
        }
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_area_name);
        // No highlight is applied here, so every reused row looks the same apart from its name.
        tv_Name.setText(list.get(position).getName());
        return view;
    }
}
