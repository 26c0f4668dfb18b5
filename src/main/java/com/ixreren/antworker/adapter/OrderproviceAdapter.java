/*
 * Feeds province names to a ListView and highlights one chosen row. setSelectItem stores an index,
 * and each getView compares its own position with it to choose a white background with Lan text or
 * an App_Bg background with black text.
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
 * Province column of the region picker. The row chosen with setSelectItem is highlighted.
 */
public class OrderproviceAdapter extends BaseAdapter {
    private List<CityModel.DataBean> list;
    private Context context;
    /**
     * -1 until a province is chosen.
     */
    private int selectItem = -1;

    public OrderproviceAdapter(Context context, List<CityModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The caller calls notifyDataSetChanged afterwards.
     */
    public void setSelectItem(int selectItem) {
        // The index is not range-checked. An index outside 0 to count-1, including the initial -1,
        // leaves every row unhighlighted.
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_order_area, viewGroup, false);
        }
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_area_name);
        tv_Name.setText(list.get(position).getName());
        // Both branches set the background and the colour because row views are recycled. Without
        // the else branch, a reused row that was highlighted would stay white.
        if (position == selectItem) {
            tv_Name.setBackgroundResource(R.color.White);
            tv_Name.setTextColor(context.getResources().getColor(R.color.Lan));
        } else {
            tv_Name.setBackgroundResource(R.color.App_Bg);
            tv_Name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
