/*
 * Lists an order's picture groups with their names and picture counts, and uses each group's check
 * flag to choose its colour. addList reloads the groups and marks those whose id equals the given
 * groupId. A row tap marks the tapped group instead and redraws. It then passes that group's id
 * and picture list to the listener. Both paths work on the list the adapter was built with, so the
 * rows drawn and the flags stay in step.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderPictureM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态list适配器
 */
public class StatusAdapter extends CommonAdapter<OrderPictureM.ObjectBean.OrderPicGroupListBean> {
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean> list;
    private StatusAdapterListener mListener;

    public StatusAdapter(Context context, int layoutId, List<OrderPictureM.ObjectBean.OrderPicGroupListBean> datas,StatusAdapterListener mListener) {
        super(context, layoutId, datas);
        this.mListener = mListener;
        // The new ArrayList is replaced at once by the constructor's list, so later clears and
        // adds change the caller's list.
        list = new ArrayList<>();
        list = datas;
    }

    public List<OrderPictureM.ObjectBean.OrderPicGroupListBean> getCurrentList() {
        return list;
    }


    /**
     * groupId.equals runs for each entry, so a null groupId throws once data is non-empty. If no
     * id matches, every group ends up unchecked.
     */
    public void addList(List<OrderPictureM.ObjectBean.OrderPicGroupListBean> data, String groupId) {
        list.clear();
        list.addAll(data);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (groupId.equals(list.get(i).getOrderPicGroupId())) {
                    list.get(i).setCheck(1);
                } else {
                    list.get(i).setCheck(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final OrderPictureM.ObjectBean.OrderPicGroupListBean item) {
        TextView tv_Name = holder.getView(R.id.tv_name);
        TextView tv_Num = holder.getView(R.id.tv_num);
        tv_Name.setText(item.getPicGroupName());
        // The count is the picture list's size, e.g. three pictures show "(3)"; the picture list
        // must not be null.
        tv_Num.setText("(" + item.getPictureList().size() + ")");

        /**
         * item点击监听
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++) {
                    // Compares each index with the item's position found by indexOf, so the tapped
                    // entry gets 1 and every other entry gets 0.
                    if (list.indexOf(item) == i) {
                        list.get(i).setCheck(1);
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
                mListener.setPictureChange(item.getOrderPicGroupId(), item.getPictureList());
            }
        });

        // Colour is set in both branches so a reused row does not keep an earlier item's
        // highlight.
        if (item.getCheck() == 0)
        {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Font_1));
            tv_Num.setTextColor(mContext.getResources().getColor(R.color.Font_1));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
            tv_Num.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }

    }

    public interface StatusAdapterListener {
        public void setPictureChange(String id, List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> pictlist);
    }
}
