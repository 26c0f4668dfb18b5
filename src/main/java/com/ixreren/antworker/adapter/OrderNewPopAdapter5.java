/*
 * Binds MasterSearchM values into rows that show only the name. The count view is hidden on every
 * bind, and the selection mark is visible only when isSelect() is true.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MasterSearchM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderNewPopAdapter5 extends CommonAdapter<MasterSearchM.ValueBean> {
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener listener) {
        this.myOnclicklistener = listener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(String orderid);

        void onClickEdite(MasterSearchM aBean);
    }

    public OrderNewPopAdapter5(Context context, int layoutId, List<MasterSearchM.ValueBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The count view is hidden every time a row is bound, so this layout's count slot never
     * appears, even on recycled rows.
     */
    @Override
    public void convert(com.zhy.base.adapter.ViewHolder holder, MasterSearchM.ValueBean bean) {
        holder.setText(R.id.order_status_name, bean.getName());
        holder.getView(R.id.order_status_Num).setVisibility(View.GONE);
        if (bean.isSelect()) {
            holder.setVisible(R.id.order_status_select, true);
        } else {
            holder.setVisible(R.id.order_status_select, false);
        }
    }


}
