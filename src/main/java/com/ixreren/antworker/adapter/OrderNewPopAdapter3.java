/*
 * Binds search-option values into rows. The label comes from getV2(), the count comes from getV3()
 * in parentheses, and a check mark is visible only for values whose isSelect() is true.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderSearchModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderNewPopAdapter3 extends CommonAdapter<OrderSearchModel.ValueBean> {
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener listener) {
        this.myOnclicklistener = listener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(String orderid);

        void onClickEdite(AccountWageBean aBean);
    }

    public OrderNewPopAdapter3(Context context, int layoutId, List<OrderSearchModel.ValueBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The selection mark is set on every bind, because rows are reused and would otherwise keep an
     * earlier entry's state. A count of 7 renders as "(7)".
     */
    @Override
    public void convert(com.zhy.base.adapter.ViewHolder holder, OrderSearchModel.ValueBean bean) {
        holder.setText(R.id.order_status_name, bean.getV2());
        holder.setText(R.id.order_status_Num, "(" + bean.getV3() + ")");

        if (bean.isSelect()) {
            holder.setVisible(R.id.order_status_select, true);
        } else {
            holder.setVisible(R.id.order_status_select, false);
        }
    }


}
