package com.ixreren.antworker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.YiZhiPaiListM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

/**
 * One row per worker assigned to an order: head image, name, an external-worker mark, phone and
 * pay amount. Tapping the amount, the phone icon or the delete icon goes to the listener.
 */
public class AssignmentInsuranceAdapter extends CommonAdapter<YiZhiPaiListM.ObjectBean.OrderUsersBean> {
    private AssignmentInsuranceListener mListener;
    private List<YiZhiPaiListM.ObjectBean.OrderUsersBean> list = new ArrayList<>();

    public interface AssignmentInsuranceListener {
        void setJiZhang(String orderUserId, String payAmount);

        void setCallPhone(String compUserId, String userType, String telephone);

        void setDeletePerson(String compUserId, int index);
    }

    /**
     * Keeps the list object the base adapter renders, so setData and deleteItem change what is
     * displayed.
     */
    public AssignmentInsuranceAdapter(Context context, int layoutId, List<YiZhiPaiListM.ObjectBean.OrderUsersBean> datas, AssignmentInsuranceListener listener) {
        super(context, layoutId, datas);
        list = datas;
        this.mListener = listener;
    }

    /**
     * Replaces the rows in place. A null list empties the adapter.
     */
    public void setData(List<YiZhiPaiListM.ObjectBean.OrderUsersBean> datas) {
        list.clear();
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void deleteItem(int index) {
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(final ViewHolder holder, final YiZhiPaiListM.ObjectBean.OrderUsersBean item) {
        PolygonImageView iv_Photo = holder.getView(R.id.ploygonImage);
        TextView tv_Name = holder.getView(R.id.tv_name);
        TextView tv_WaiPin = holder.getView(R.id.tv_waipin);
        TextView tv_Phone = holder.getView(R.id.tv_phone);
        TextView tv_Money = holder.getView(R.id.tv_money);
        ImageView iv_Phone = holder.getView(R.id.iv_phone);
        ImageView iv_Del = holder.getView(R.id.iv_del);

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(iv_Photo);

        tv_Name.setText(item.getWorkerName() == null ? "" : item.getWorkerName());
        tv_Phone.setText(item.getTelephone() == null ? "" : item.getTelephone());
        // userType "2" is an external worker, whose number is called through the relay.
        if ("2".equals(item.getUserType())) {
            tv_WaiPin.setVisibility(View.VISIBLE);
        } else {
            tv_WaiPin.setVisibility(View.GONE);
        }
        // Without an amount the field offers booking one.
        if (!TextUtils.isEmpty(item.getPayAmount())) {
            tv_Money.setText("¥" + item.getPayAmount());
        } else {
            tv_Money.setText("记账");
        }

        tv_Money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setJiZhang(item.getOrderUserId(), item.getPayAmount());
            }
        });
        iv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setCallPhone(item.getCompUserId(), item.getUserType(), item.getTelephone());
            }
        });
        iv_Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time so it matches the row's current place.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    mListener.setDeletePerson(item.getCompUserId(), index);
                }
            }
        });
    }
}
