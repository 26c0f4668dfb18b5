/*
 * Shows first-level area names in a list, drawing the item whose check flag is 1 in the Lan color
 * and all others in black.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ExtraMasterAreaM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterAreaFirstAdapter extends CommonAdapter<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX> {
    public MasterAreaFirstAdapter(Context context, int layoutId, List<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ExtraMasterAreaM.MasterAreaBean.AreaListBeanX item) {
        TextView tv_Name = holder.getView(R.id.popu_recy1_tv_name);


        tv_Name.setText(item.getAreaName());
        // Both colors are set because list views are reused; otherwise a name left in Lan from an
        // earlier item would stay highlighted.
        if (item.getCheck() == 1) {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
