/*
 * Lists worker applications, showing each worker's phone, name, age and avatar. The agree and
 * cancel buttons pass the application's info id and the worker id to the listener, with the status
 * "accept" or "decline". The avatar opens MasterDetailActivity for that worker. The caller removes
 * a handled row through removeItem, which then calls the listener's setFinlly.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MasterDetailActivity;
import com.ixreren.antworker.model.ApplyDataM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class ApplyAdapter extends CommonAdapter<ApplyDataM.DataBean> {
    private List<ApplyDataM.DataBean> list;
    ApplyAdapterListener listener;

    public ApplyAdapter(Context context, int layoutId, List<ApplyDataM.DataBean> datas, ApplyAdapterListener listener) {
        super(context, layoutId, datas);
        list = datas;
        this.listener = listener;
    }

    /**
     * Replaces the rows by clearing and refilling the list given to the constructor; passing that
     * same list object leaves it empty.
     */
    public void addList(List<ApplyDataM.DataBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final ApplyDataM.DataBean item) {
        // Splits the phone as 3, 4 and the rest, e.g. "12345678901" becomes "电话：123 4567 8901". A
        // number shorter than 7 characters throws StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_phone, "电话：" + item.getWorkerTel().substring(0, 3) + " " + item.getWorkerTel().substring(3, 7) + " " + item.getWorkerTel().substring(7));
        holder.setText(R.id.tv_name, item.getWorkerName());
        holder.setText(R.id.tv_age, item.getWorkerAge() + "岁");

        PolygonImageView iv_Image = holder.getView(R.id.ploygonImage);
        TextView tv_Agree = holder.getView(R.id.tv_agree);
        TextView tv_Cancel = holder.getView(R.id.tv_cancel);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(iv_Image);

        tv_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.agree(item.getInfoId(), item.getWorkerId(), "accept");
            }
        });


        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.refuse(item.getInfoId(), item.getWorkerId(), "decline");
            }
        });

        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the worker id and type2 "zhaomaster" carry values; the other extras are
                // sent as empty strings.
                Intent intent = new Intent(mContext, MasterDetailActivity.class);
                intent.putExtra("role", "");
                intent.putExtra("workid", item.getWorkerId());
                intent.putExtra("orderId", "");
                intent.putExtra("type", "");
                intent.putExtra("type2", "zhaomaster");
                intent.putExtra("organCode", "");
                intent.putExtra("quoteType", "");
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * index must be a valid position in the list, otherwise remove throws. setFinlly runs after
     * the row is gone and the view has been asked to redraw.
     */
    public void removeItem(int index) {
        list.remove(index);
        notifyDataSetChanged();
        listener.setFinlly();
    }

    public interface ApplyAdapterListener {
        void agree(String orderInfoId, String workerId, String status);

        void refuse(String orderInfoId, String workerId, String status);

        void setFinlly();
    }

}
