/*
 * Binds each call record row with a masked user name and phone number, and appends pages of
 * records. Page 1 clears the list, and later pages announce only the inserted range.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MobileRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MobileRecordAdapter extends CommonAdapter<MobileRecordM.ObjectBean.RecordListBean> {
    private List<MobileRecordM.ObjectBean.RecordListBean> list = new ArrayList<>();
    private List<MobileRecordM.ObjectBean.RecordListBean> list_yuan = new ArrayList<>();


    public MobileRecordAdapter(Context context, int layoutId, List<MobileRecordM.ObjectBean.RecordListBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    /**
     * ye 1 starts the list over. If it was empty before, everything is redrawn; otherwise, for
     * example, 20 old rows and 5 new give an insert at position 20 with a count of 5.
     */
    public  void setData(int ye, List<MobileRecordM.ObjectBean.RecordListBean> datas){
        if(ye == 1){
            list.clear();
        }
        //保证局部刷新  数据源刷新
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if(list_yuan.size() == 0){
            this.notifyDataSetChanged();
        }else{
            this.notifyItemRangeInserted(list_yuan.size(),list.size()-list_yuan.size());
        }
    }


    @Override
    public void convert(ViewHolder holder, final MobileRecordM.ObjectBean.RecordListBean item) {
        if(!TextUtils.isEmpty(item.getUserName())){
            // Only the first character is kept, so a name shows as that character followed by
            // "**".
            holder.setText(R.id.tv_name,item.getUserName().substring(0,1)+"**");
        }
        holder.setText(R.id.tv_riqi,item.getHour());
        holder.setText(R.id.tv_hour,item.getMinute());
        if(!TextUtils.isEmpty(item.getTelephone())){
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901". A number shorter than seven characters makes substring throw.
            holder.setText(R.id.tv_phone,item.getTelephone().substring(0,3)+"****"+item.getTelephone().substring(7));
        }

    }


}
