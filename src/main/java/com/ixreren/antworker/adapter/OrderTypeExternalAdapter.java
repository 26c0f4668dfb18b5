/*
 * A list adapter that shows each ExterSkillBean.DataBean's skill name, colored Lan when its check
 * is 1 and black otherwise, so the host highlights a choice by setting check and refreshing.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ExterSkillBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderTypeExternalAdapter extends CommonAdapter<ExterSkillBean.DataBean> {
    public OrderTypeExternalAdapter(Context context, int layoutId,
                                  List<ExterSkillBean.DataBean> datas)
    {
        super(context, layoutId, datas);
    }
    @Override
    public void convert(ViewHolder holder, ExterSkillBean.DataBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getSkillName());
        // Only the exact value 1 highlights; 0 or any other value falls back to black.
        if(item.getCheck() == 1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else{
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
