/*
 * A first-level business-type adapter: convert writes the bizName of each BusinessOneListBean and
 * colors it Lan when check is 1, black otherwise, so selection is kept on the item beans rather
 * than in the adapter.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderTypeFirstAdapter extends CommonAdapter<SelectOrderTypeM.ObjectBean.BusinessOneListBean> {
    public OrderTypeFirstAdapter(Context context, int layoutId,
                                  List<SelectOrderTypeM.ObjectBean.BusinessOneListBean> datas)
    {
        super(context, layoutId, datas);
    }
    @Override
    public void convert(ViewHolder holder, SelectOrderTypeM.ObjectBean.BusinessOneListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy1_tv_name);
        tv_Name.setText(item.getBizName());
        // Both branches set a color, so a recycled row cannot carry over the previous item's
        // highlight.
        if(item.getCheck() == 1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else{
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
