/*
 * Fills a RecyclerView with entries showing a name, content and an integral cost. addList replaces
 * the whole list at once and does a full refresh.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.IntegralRecordInsuranceBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordInsuranceAdapter extends CommonAdapter<IntegralRecordInsuranceBean> {

    private List<IntegralRecordInsuranceBean> list = new ArrayList<>();

    public IntegralRecordInsuranceAdapter(Context mContext, int layoutId, List<IntegralRecordInsuranceBean> datas) {
        super(mContext, layoutId, datas);
        this.list = datas;
    }

    public void addList(List<IntegralRecordInsuranceBean> datas) {

        list.clear();
        list.addAll(datas);

        notifyDataSetChanged();
    }

    @Override
    public void convert(final ViewHolder holder, IntegralRecordInsuranceBean item) {

        TextView tv_Title = (TextView) holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_insurance,item.getContent());
        holder.setText(R.id.tv_integral,"积分"+item.getIntegral());



        // The title header shows only on a row whose item is found at index 0 by indexOf, which
        // uses equals. An item equal to the first one elsewhere in the list therefore also shows
        // the header. GONE hides the header on all other rows, since rows are recycled.
        if(list.indexOf(item)==0){
            tv_Title.setVisibility(View.VISIBLE);
        }else{
            tv_Title.setVisibility(View.GONE);
        }



    }
}
