/*
 * Binds each dispatch-type filter row: convert sets the type name, puts the count in parentheses
 * in its own view, and shows the selection mark only when the entry is selected.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderYjTypeModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

//派单方式adapter
public class OrderTypeAdapter extends CommonAdapter<OrderYjTypeModel.OrderTypeSearchInfo> {
    // 回调接口
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public OrderTypeAdapter(Context context, int layoutId, List<OrderYjTypeModel.OrderTypeSearchInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderYjTypeModel.OrderTypeSearchInfo item) {
        holder.setText(R.id.order_status_name,item.getOrderTypeName());
        // Unlike the status rows, the count has a separate view, so a count of 5 is written there
        // as (5), next to the plain name.
        holder.setText(R.id.order_status_Num,"("+item.getOrderTypeNum()+")");
        // Both branches set visibility, so a reused row always matches its current item's
        // selection.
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
