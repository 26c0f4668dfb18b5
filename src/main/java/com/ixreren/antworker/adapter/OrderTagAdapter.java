/*
 * A tag-list adapter: for each OrderTagM.DataBean, convert shows the tag name and picks the
 * selected or unselected background from isCheck, so toggling a flag and refreshing the adapter
 * updates the mark.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderTagM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderTagAdapter extends CommonAdapter<OrderTagM.DataBean> {
    public OrderTagAdapter(Context context, int layoutId,
                                  List<OrderTagM.DataBean> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderTagM.DataBean item) {
        TextView tv_Name = holder.getView(R.id.tv_order_content);
        tv_Name.setText(item.getTagName());
        ImageView imageView = holder.getView(R.id.image_check);
        // The background is set on both branches, so a recycled row never keeps the previous tag's
        // mark.
        if(item.isCheck())
        {
            imageView.setBackgroundResource(R.mipmap.order_select);
        }else
        {
            imageView.setBackgroundResource(R.mipmap.order_unselect);
        }

    }
}
