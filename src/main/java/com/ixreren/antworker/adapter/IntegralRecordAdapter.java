/*
 * Lists records page by page in a RecyclerView, each row showing a title, a date and the integral
 * amount prefixed with a minus sign. addList either replaces or extends the list and notifies only
 * what changed.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.IntegralRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordAdapter extends CommonAdapter<IntegralRecordM.IntegralRecordBean> {

    private List<IntegralRecordM.IntegralRecordBean> list = new ArrayList<>();
    private List<IntegralRecordM.IntegralRecordBean> list_yuan = new ArrayList<>();

    public void addList(int ye, List<IntegralRecordM.IntegralRecordBean> datas) {

        // Page 1 clears the list first, so the snapshot below is empty and the whole list
        // refreshes. Later pages append: with 10 rows held and 10 added, the call is
        // notifyItemRangeInserted(10, 10).
        if (ye == 1) {
            list.clear();
        }

        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);


        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    public IntegralRecordAdapter(Context mContext, int layoutId, List<IntegralRecordM.IntegralRecordBean> datas) {
        super(mContext, layoutId, datas);
        this.list = datas;
    }

    @Override
    public void convert(final ViewHolder holder, IntegralRecordM.IntegralRecordBean item) {

        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_date,item.getDate());
        TextView tv_Cost = holder.getView(R.id.tv_integral);
        tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Font_1));

        // Every record gets the "-" prefix regardless of its content.
        tv_Cost.setText("-"+item.getIntegral());




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
