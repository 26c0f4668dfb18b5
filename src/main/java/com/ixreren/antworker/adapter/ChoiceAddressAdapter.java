/*
 * ListView adapter that fills each popup row with one area's name from the province list. It binds
 * only that text view and attaches no click handling of its own.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.waitOrder.ProvinceListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ChoiceAddressAdapter extends CommonAdapter<ProvinceListM.AreaBean> {

    public ChoiceAddressAdapter(Context context, int layoutId, List<ProvinceListM.AreaBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ProvinceListM.AreaBean item) {
        TextView tv_Name = (TextView) holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getAreaName());
    }
}
