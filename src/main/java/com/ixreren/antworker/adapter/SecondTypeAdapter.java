/*
 * Binds each second-level project type to a ListView row showing its name, coloured R.color.Lan
 * when its check flag is 1 and black otherwise; both branches set a colour, so a reused row never
 * keeps the previous item's highlight.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 项目类型 第二级适配器
 */
public class SecondTypeAdapter extends CommonAdapter<OrderTypeM.DataBean.ChildBusListBean> {

    public SecondTypeAdapter(Context context, int layoutId, List<OrderTypeM.DataBean.ChildBusListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderTypeM.DataBean.ChildBusListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getBusName());
        // Only the value 1 counts as checked; any other value shows black.
        if (item.getCheck() == 1)
        {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
