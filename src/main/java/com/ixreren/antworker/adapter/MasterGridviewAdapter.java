/*
 * Shows a master's price items in an AbsListView adapter built on CommonAdapter, with each cell
 * showing the item name followed by a colon and its value in a second text view.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MasterListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterGridviewAdapter extends CommonAdapter<MasterListM.PriceItemBean> {

    public MasterGridviewAdapter(Context context, int layoutId, List<MasterListM.PriceItemBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(ViewHolder holder, MasterListM.PriceItemBean item) {

        holder.setText(R.id.master_item_name, item.getName() + ":");
        holder.setText(R.id.positiveRating_item, item.getValue());

    }
}
