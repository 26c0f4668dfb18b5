/*
 * Shows the second-level areas nested inside a first-level area. The one whose check flag is 1 is
 * highlighted in Lan and the rest are drawn in black, the same way as the first-level list.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ExtraMasterAreaM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterAreaSecondAdapter extends CommonAdapter<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean> {

    public MasterAreaSecondAdapter(Context context, int layoutId, List<ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ExtraMasterAreaM.MasterAreaBean.AreaListBeanX.AreaListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);


        tv_Name.setText(item.getAreaName());
        // Any check value other than 1 counts as unselected, and the black branch also resets a
        // recycled row that was highlighted before.
        if (item.getCheck() == 1) {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
