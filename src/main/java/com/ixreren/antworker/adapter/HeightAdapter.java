package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ConstructionHeightM;

import java.util.List;

/**
 * Grid of construction heights with single selection: the item whose check is 1 is highlighted.
 * A tap selects that item, clears the others and reports its code and name.
 */
public class HeightAdapter extends BaseAdapter {
    private List<ConstructionHeightM.DataBean> list;
    private Context context;
    private HeightAdapterListener mListener;

    public interface HeightAdapterListener {
        void setHeight(String code, String name);
    }

    /**
     * Keeps the caller's list, so refilling it and calling notifyDataSetChanged shows new heights.
     */
    public HeightAdapter(Context context, List<ConstructionHeightM.DataBean> list, HeightAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_height, viewGroup, false);
        }
        TextView tv_Height = (TextView) view.findViewById(R.id.tv_height);
        tv_Height.setText(list.get(position).getName());
        tv_Height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setCheck(j == position ? 1 : 0);
                }
                mListener.setHeight(list.get(position).getCode(), list.get(position).getName());
                notifyDataSetChanged();
            }
        });
        // Both branches set background and colour because grid cells are reused.
        if (list.get(position).getCheck() == 1) {
            tv_Height.setBackgroundResource(R.drawable.bg_cheng);
            tv_Height.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tv_Height.setBackgroundResource(R.drawable.bg_zhu);
            tv_Height.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
