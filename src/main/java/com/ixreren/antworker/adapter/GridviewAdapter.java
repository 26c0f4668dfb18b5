/*
 * Renders each business type in a grid cell that may be reused. A cell shows the name, an icon
 * that Glide loads from getBusIcon, and a check mark and name colour chosen by selectFlag. Its
 * views are looked up on every call because no holder is cached.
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
import com.ixreren.antworker.model.ConnectedServiceData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Grid of business types a worker can take on: icon, name and a mark for the ones whose
 * selectFlag is "1". The caller changes the flags and calls notifyDataSetChanged.
 */
public class GridviewAdapter extends BaseAdapter {
    private List<ConnectedServiceData.BusParentBean> list;
    private Context context;

    public GridviewAdapter(List<ConnectedServiceData.BusParentBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // list.size() is read without a null check, so the constructor needs a non-null list.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_yewu, viewGroup, false);
        }
        ImageView iv_Icon = (ImageView) view.findViewById(R.id.iv_yewu_icon);
        ImageView iv_Check = (ImageView) view.findViewById(R.id.iv_yewu_check);
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_yewu_name);
        // A null selectFlag takes the unselected branch, because equals is called on the literal
        // "1".
        ConnectedServiceData.BusParentBean item = list.get(position);

        tv_Name.setText(item.getBusName());
        // sanlanxian shows while the icon loads and when loading fails; DiskCacheStrategy.ALL
        // keeps images on disk so scrolling back does not refetch them.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.sanlanxian)
                .error(R.mipmap.sanlanxian)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading into iv_Icon cancels any earlier request on that reused view, so the cell does
        // not end up with the previous item's icon.
        Glide.with(context).load(item.getBusIcon()).apply(options).into(iv_Icon);
        // Both branches set the mark and colour because grid cells are reused.
        if ("1".equals(item.getSelectFlag())) {
            iv_Check.setImageResource(R.mipmap.role_choice_select_pre);
            tv_Name.setTextColor(context.getResources().getColor(R.color.Lan));
        } else {
            iv_Check.setImageResource(R.mipmap.role_choice_select);
            tv_Name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }
}
