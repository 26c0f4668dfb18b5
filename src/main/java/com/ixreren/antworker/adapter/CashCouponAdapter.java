/*
 * Recycler adapter for cash coupons, showing amount, spending threshold, expiry, remark and a
 * title chosen from the coupon type. Pages are appended through addList, which keeps the list
 * given to the constructor. When earlier items exist, it reports only the newly inserted range.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CashCouponDataM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashCouponAdapter extends CommonAdapter<CashCouponDataM.ObjectBean.CouponListBean> {
    private List<CashCouponDataM.ObjectBean.CouponListBean> list=new ArrayList<>();
    private List<CashCouponDataM.ObjectBean.CouponListBean> list_yuan=new ArrayList<>();
    public CashCouponAdapter(Context context, int layoutId, List<CashCouponDataM.ObjectBean.CouponListBean> datas) {
        super(context, layoutId, datas);
        list=datas;
    }
    public void addList(int ye, List<CashCouponDataM.ObjectBean.CouponListBean> orders) {
        if (ye == 1) {
            list.clear();
        }
        // list_yuan snapshots the list before appending. For example, 10 existing items plus 5 new
        // ones gives notifyItemRangeInserted(10, 5). Page 1, or a list that was empty, falls back
        // to a full refresh.
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(orders);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else{
            notifyItemRangeInserted(list_yuan.size(), list.size()-list_yuan.size());
        }
    }
    @Override
    public void convert(ViewHolder holder, final CashCouponDataM.ObjectBean.CouponListBean item) {
        holder.setText(R.id.tv_money, item.getAmount());
        holder.setText(R.id.tv_manmoney, "满" + item.getRequireAmount() + "元可用");
        holder.setText(R.id.tv_date,  item.getExpireDate()+ "到期");
        TextView tv_Title = (TextView) holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_remark, item.getRemark());// type	0系统奖励，1充值奖励
        // Only type "1" yields the top-up reward title; every other type value shows the system
        // reward title.
        if(item.getType().equals("1")){
            tv_Title.setText("充值奖励");
        }else{
            tv_Title.setText("系统奖励");
        }
    }
}
