/*
 * Binds balance-log entries into RecyclerView rows, with each entry's type code choosing the
 * title, the sign and the colour of the amount, and withdrawals also showing a status label.
 * addList brings in one page of entries at a time into the list given to the constructor: page 1
 * replaces the contents, later pages append, and only the newly inserted range is reported to the
 * view. Tapping a row opens a withdrawal detail screen for type "3", or a general detail screen
 * for any other type, passing the log id.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MoneyRecordDeActivity;
import com.ixreren.antworker.activity.MoneyTiXianDeActivity;
import com.ixreren.antworker.model.MoneyRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordAdapter extends CommonAdapter<MoneyRecordM.ObjectBean.BalanceLogBean> {
    /**
     * The constructor replaces this empty list with the datas list it passes to the base adapter,
     * and addList changes that list in place.
     */
    private List<MoneyRecordM.ObjectBean.BalanceLogBean> list = new ArrayList<>();

    /**
     * Copy of the contents as they were before the latest addList; its size gives where the new
     * rows start.
     */
    private List<MoneyRecordM.ObjectBean.BalanceLogBean> list_yuan = new ArrayList<>();

    public MoneyRecordAdapter(Context context, int layoutId, List<MoneyRecordM.ObjectBean.BalanceLogBean> datas) {
        super(context, layoutId, datas);
        list = datas;

    }

    /**
     * ye is the page number. Example: with 10 rows shown and 5 new entries on page 2, the copy
     * holds 10, the list grows to 15, and notifyItemRangeInserted(10, 5) is sent.
     */
    public void addList(int ye, List<MoneyRecordM.ObjectBean.BalanceLogBean> list_a) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(list_a);
        // After a page-1 clear the copy is empty, so the whole list is refreshed; the cleared rows
        // were never reported as removed.
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, final MoneyRecordM.ObjectBean.BalanceLogBean item) {
        final TextView tv_Title = holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_date, item.getCreateDate());
        final TextView tv_Cost = holder.getView(R.id.tv_integral);
        final TextView tv_Status = holder.getView(R.id.tv_status);
        // Hidden first so that a recycled row last used for a withdrawal does not keep showing a
        // status for another type.
        tv_Status.setVisibility(View.GONE);
        // Type "1" adds and "2" and "3" subtract; every other type code falls through to the final
        // branch, which adds.
        if ("1".equals(item.getType())) {
            tv_Title.setText("充值");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.qing));
            tv_Cost.setText("+"+item.getAmount());
        } else if ("2".equals(item.getType())) {
            tv_Title.setText("消费");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            tv_Cost.setText("-"+item.getAmount());
        } else if ("3".equals(item.getType())) {
            tv_Title.setText("提现");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            tv_Cost.setText("-"+item.getAmount());
            tv_Status.setVisibility(View.VISIBLE);

            // Status "1" keeps the minus sign; "2" and every other value show the amount with no
            // sign.
            if(item.getStatus().equals("1")){
                tv_Status.setText("提现成功");
                tv_Status.setTextColor(mContext.getResources().getColor(R.color.green));
                tv_Cost.setText("-"+item.getAmount());
            }else if(item.getStatus().equals("2")){
                tv_Status.setText("申请中");
                tv_Status.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_Cost.setText(""+item.getAmount());
            }else{
                tv_Status.setText("提现失败");
                tv_Status.setTextColor(mContext.getResources().getColor(R.color.ChengHong));
                tv_Cost.setText(""+item.getAmount());
            }



        } else {
            tv_Title.setText("工资");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.qing));
            tv_Cost.setText("+"+item.getAmount());
        }


        // The listener is set again on each bind so that it captures the item now shown in this
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getType().equals("3")){
                    Intent intent = new Intent(mContext, MoneyTiXianDeActivity.class);
                    intent.putExtra("id",item.getBalanceLogId());
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, MoneyRecordDeActivity.class);
                    intent.putExtra("type", item.getType());
                    intent.putExtra("id",item.getBalanceLogId());
                    mContext.startActivity(intent);
                }


            }
        });

    }


}
