/*
 * Shows a paged RecyclerView list of records with a title, a date and a signed amount. The sign
 * and color come from the record type and from the type passed at construction. Pages arrive
 * through addList. removeItem drops a single row with a removal animation and tells
 * IntegralCostListener when the last row is gone, and setEmpty clears everything. The list field
 * is the same list object given to the constructor, so these methods change it in place.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.TradeRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralCostAdapter extends CommonAdapter<TradeRecordM.TradeBean> {

    private List<TradeRecordM.TradeBean> list = new ArrayList<>();
    private List<TradeRecordM.TradeBean> list_yuan = new ArrayList<>();
    /**
     * A value of 1 shows the money figure for every record. Any other value shows the integral for
     * record types "1" to "3" and money otherwise.
     */
    private int type;
    /**
     * ye == 1 replaces the contents, and any other page appends. The snapshot in list_yuan gives
     * the old size, so only new rows are notified: with 20 rows held and 10 added, the call is
     * notifyItemRangeInserted(20, 10).
     */
    public void addList(int ye, List<TradeRecordM.TradeBean> datas) {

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
    public void removeItem(final TradeRecordM.TradeBean item) {
        // 从列表中移除当前项
        notifyItemRemoved(list.indexOf(item));
        list.remove(item);
        // Only removal triggers the empty callback; setEmpty, and addList with an empty first
        // page, do not.
        if(list.size()==0){
            mListener.setEmpty();
        }
    }
    public void setEmpty(){
        list.clear();

        notifyDataSetChanged();
    }
    private IntegralCostListener mListener;

    public IntegralCostAdapter(Context mContext, int layoutId, List<TradeRecordM.TradeBean> datas, IntegralCostListener mListener,int type) {
        super(mContext, layoutId, datas);
        // Keeps a reference to the caller's list, so changes made here are visible to anyone else
        // holding it.
        this.list = datas;
        this.mListener = mListener;
        this.type = type;
    }

    @Override
    public void convert(final ViewHolder holder, TradeRecordM.TradeBean item) {

        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_date,item.getCreate_time());
        TextView tv_Cost = holder.getView(R.id.tv_integral);
        tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Font_1));
        // The record type is compared with equals on the getter result, so a null type throws
        // NullPointerException. With type 1, types "1" and "2" show "-money" in Cheng, "3" shows
        // "+money" in green, and anything else shows "+money" in Cheng.
        if (type == 1){
            if (item.getRecordType().equals("1")){
                tv_Cost.setText("-"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("2")){
                tv_Cost.setText("-"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("3")){
                tv_Cost.setText("+"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.green));
            }else {
                tv_Cost.setText("+"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            }
        }else {
            // Otherwise, types "1", "2" and "3" show "-integral" in Cheng, and any other type
            // shows "+money" in green; for example, type "4" with money 50 displays "+50".
            if (item.getRecordType().equals("1")){
                tv_Cost.setText("-"+item.getIntegral());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("2")){
                tv_Cost.setText("-"+item.getIntegral());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("3")){
                tv_Cost.setText("-"+item.getIntegral());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            }else {
                tv_Cost.setText("+"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        }
    }

    public interface IntegralCostListener {
        void setEmpty();
    }

}
