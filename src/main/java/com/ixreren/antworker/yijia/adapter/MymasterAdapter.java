/*
 * Binds each master row in a list. convert loads the avatar into a hexagon image with Glide and
 * sets the name and a price prefixed with the yuan sign. It also wires two tap targets that report
 * the worker id to a callback. The invite flag decides whether the row shows the assign target or
 * the price.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.view.View;

import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.yijia.model.MyMasterModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MymasterAdapter extends CommonAdapter<MyMasterModel.DataBean> {

    // 回调接口
    private MyOnclicklistener myOnclicklistener;

    /**
     * Must be set before any tap on a row, since both click handlers call the listener without a
     * null check.
     */
    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }
    public MymasterAdapter(Context context, int layoutId, List<MyMasterModel.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MyMasterModel.DataBean item) {
        HexagonImageView imageView =holder.getView(R.id.ploygonImage_zhipai);
        RequestOptions mRequestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getIcon()).apply(mRequestOptions).into(imageView);
        holder.setText(R.id.zhipai_name,item.getWorkerName());
        // A price of 120 is shown as ￥120.
        holder.setText(R.id.master_price,"￥"+item.getPrice());
        holder.setOnClickListener(R.id.paiqi_look, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view-schedule target reports through onClickDelte and the assign target
                // through onClickEdite, each passing this row's worker id.
                myOnclicklistener.onClickDelte(item.getWorkerId());
            }
        });
        holder.setOnClickListener(R.id.zhipai, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myOnclicklistener.onClickEdite(item.getWorkerId());
            }
        });
        // A null flag, or any value other than "show", takes the else branch and shows the price
        // instead of the assign target.
        if(item.getShowInviteBtn()!=null && item.getShowInviteBtn().equals("show"))
        {
            holder.getView(R.id.zhipai).setVisibility(View.VISIBLE);
            holder.getView(R.id.master_price).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.zhipai).setVisibility(View.GONE);
            holder.getView(R.id.master_price).setVisibility(View.VISIBLE);
        }
    }
    /**
     * 回调接口
     */
    public interface MyOnclicklistener {
        void onClickDelte(String id);
        void onClickEdite(String id);
    }
}
