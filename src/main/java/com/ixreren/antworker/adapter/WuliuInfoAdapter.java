/*
 * Feeds logistics company names to a grid. On each bind, a cell reads its company's isCheck flag
 * to pick the tick icon and the name colour.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.WuliuModel;

import java.util.List;

/**
 * Grid of logistics companies in the shipping dialog; the checked company gets a tick. The
 * caller sets the check flags and calls notifyDataSetChanged.
 */
public class WuliuInfoAdapter extends BaseAdapter {
    private List<WuliuModel.DataModer> list;
    private Context context;

    public WuliuInfoAdapter(Context context, List<WuliuModel.DataModer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called without a null check.
        return list.size();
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
            // Inflated against the grid with attachToRoot false, so the cell keeps its XML layout
            // params.
            view = LayoutInflater.from(context).inflate(R.layout.item_wuliu_info, viewGroup, false);
        }
        ImageView iv_Check = (ImageView) view.findViewById(R.id.iv_wuliu_check);
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_wuliu_name);
        tv_Name.setText(list.get(position).getLogisticCompanyName());
        // Both branches set the icon and colour because grid cells are reused.
        if (list.get(position).isCheck()) {
            // Several companies flagged at once would show several ticks, because this adapter
            // does not enforce a single choice.
            iv_Check.setImageResource(R.mipmap.order_select);
            tv_Name.setTextColor(context.getResources().getColor(R.color.Lan));
        } else {
            iv_Check.setImageResource(R.mipmap.order_unselect);
            tv_Name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
