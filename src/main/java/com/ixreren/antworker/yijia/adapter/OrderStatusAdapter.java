/*
 * Binds each order-status filter row: convert writes the status name followed by its count in
 * parentheses, and shows the selection mark only for a selected entry.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderYjTypeModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

//查询订单状态adapter
public class OrderStatusAdapter extends CommonAdapter<OrderYjTypeModel.OrderStatusSearchInfo> {
    // 回调接口
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }
    public OrderStatusAdapter(Context context, int layoutId, List<OrderYjTypeModel.OrderStatusSearchInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final OrderYjTypeModel.OrderStatusSearchInfo item) {
        // Name and count share one text view, so a name "A" with count 3 reads A(3).
        holder.setText(R.id.order_status_name,item.getOrderStatusName()+"("+item.getOrderStatusNum()+")");
       // Visibility is set in both branches, so a reused row never keeps the previous item's mark.
       if(item.isSelect())
       {
           holder.setVisible(R.id.order_status_select,true);
       }else{
           holder.setVisible(R.id.order_status_select,false);
       }
    }
    /**
     * 回调接口
     */
    public interface MyOnclicklistener {
        void onClickDelte(String id);
        void onClickEdite(AccountWageBean obj);
    }
}
