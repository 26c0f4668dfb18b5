/*
 * ListView adapter that writes each city entry's area name into the same popup row text view used
 * for areas. It binds nothing else and attaches no click handlers.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CityM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ChoiceAddressCityAdapter extends CommonAdapter<CityM.DataBean> {

    public ChoiceAddressCityAdapter(Context context, int layoutId, List<CityM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CityM.DataBean item) {
        TextView tv_Name = (TextView) holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getAreaName());
    }
}
