/*
 * Shows usage records in a RecyclerView with order type, used time and exchange count. A tap on a
 * row opens RecordDetailsActivity with the record's infoId. Pages arrive through setData: page 1
 * replaces the rows, and any other page appends. The list field is the object given to the
 * constructor, so appending here changes the rows that get bound.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.RecordDetailsActivity;
import com.ixreren.antworker.model.UseRecordsM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用记录的adapter
 */
public class UseRecordsAdapter extends CommonAdapter<UseRecordsM.DataBeanX.DataBean> {

    /**
     * This initial list is replaced by the constructor with the caller's list.
     */
    private List<UseRecordsM.DataBeanX.DataBean> list = new ArrayList<>();
    private List<UseRecordsM.DataBeanX.DataBean> list_yuan = new ArrayList<>();

    public UseRecordsAdapter(Context context, int layoutId, List<UseRecordsM.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
        this.list=datas;
    }

    /**
     * ye is the page number; only 1 clears, so any other value, including 0, appends.
     */
    public void setData(int ye, List<UseRecordsM.DataBeanX.DataBean> data) {
        if (ye == 1){
            list.clear();
        }

        // list_yuan is a snapshot used only for the old row count. With 20 rows and 10 new ones
        // this calls notifyItemRangeInserted(20, 10). If there were no rows, the whole list is
        // refreshed.
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(data);
        if (list_yuan.size() == 0){
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, final UseRecordsM.DataBeanX.DataBean dataBean) {
        // Rows without an infoId show no text and take no click, also in a holder that showed
        // another record before.
        if (!TextUtils.isEmpty(dataBean.getInfoId())) {
            holder.setText(R.id.tv_card_type,dataBean.getOrderType());
            holder.setText(R.id.tv_card_data,dataBean.getUsedTime());
            // The count gets the 次 suffix, e.g. 3 shows "3次".
            holder.setText(R.id.tv_card_frequency,dataBean.getExchangeNum()+"次");
            LinearLayout cayRecords = holder.getView(R.id.lay_card_records);
            cayRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RecordDetailsActivity.class);
                    // The next screen receives the record only as this infoId extra.
                    intent.putExtra("infoId",dataBean.getInfoId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setText(R.id.tv_card_type, "");
            holder.setText(R.id.tv_card_data, "");
            holder.setText(R.id.tv_card_frequency, "");
            holder.getView(R.id.lay_card_records).setOnClickListener(null);
        }

    }

}
