/*
 * Binds order-status entries into rows through CommonAdapter's convert. Each row shows the status
 * name, the order count in parentheses and a selection mark that is visible only when the entry's
 * isSelect() is true.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderStateModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderNewPopAdapter extends CommonAdapter<OrderStateModel.DataBean> {
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener listener) {
        this.myOnclicklistener = listener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(String orderid);

        void onClickEdite(AccountWageBean aBean);
    }

    public OrderNewPopAdapter(Context context, int layoutId, List<OrderStateModel.DataBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Sets visibility in both branches so a recycled row never keeps the mark of an entry it
     * showed earlier. For example, an entry with count 12 shows "(12)".
     */
    @Override
    public void convert(com.zhy.base.adapter.ViewHolder holder, OrderStateModel.DataBean bean) {
        holder.setText(R.id.order_status_name, bean.getStatusName());
        holder.setText(R.id.order_status_Num, "(" + bean.getOrderNum() + ")");

        if (bean.isSelect()) {
            holder.setVisible(R.id.order_status_select, true);
        } else {
            holder.setVisible(R.id.order_status_select, false);
        }
    }


}
