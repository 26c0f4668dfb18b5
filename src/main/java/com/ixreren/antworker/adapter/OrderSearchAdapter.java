package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * Search tags of the quote list (price or time ranges): the tag name with a selected or
 * unselected marker.
 */
public class OrderSearchAdapter extends CommonAdapter<ResultOrderTagModel.DataBean> {

    public OrderSearchAdapter(Context context, int layoutId, List<ResultOrderTagModel.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ResultOrderTagModel.DataBean item) {
        TextView tv_Name = holder.getView(R.id.tv_order_content);
        tv_Name.setText(item.getTabName());
        ImageView imageView = holder.getView(R.id.image_check);
        // The server marks the selected tag with the string "true".
        if ("true".equals(item.getSelected())) {
            imageView.setBackgroundResource(R.mipmap.order_select);
        } else {
            imageView.setBackgroundResource(R.mipmap.order_unselect);
        }
    }
}
