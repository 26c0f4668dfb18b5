/*
 * Recycler adapter listing people for batch payment, each with a Glide-loaded photo, a name and an
 * amount. Tapping a row's check icon flips that person's online-payment flag in place and re-binds
 * just that row. convert then sets the amount row's visibility, the label and the icon from the
 * flag.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.BatchPaymentM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class BatchPaymentAdapter extends CommonAdapter<BatchPaymentM.BatchPayBean> {
    /**
     * Assigned the same list passed to the constructor, so indexOf and addList work on the list
     * the adapter was built with.
     */
    private List<BatchPaymentM.BatchPayBean> list=new ArrayList<>();
    public BatchPaymentAdapter(Context context, int layoutId, List<BatchPaymentM.BatchPayBean> datas) {
        super(context, layoutId, datas);
        list=datas;
    }
    @Override
    public void convert(ViewHolder holder, final BatchPaymentM.BatchPayBean item) {
        PolygonImageView image = (PolygonImageView) holder.getView(R.id.ploygonImage);
        holder.setText(R.id.tv_name, item.getName());
        LinearLayout lay_Money = (LinearLayout) holder.getView(R.id.lay_money);
        TextView tv_Money = (TextView) holder.getView(R.id.tv_money);
        final TextView tv_PayFlag = (TextView) holder.getView(R.id.tv_pay_flag);
        final ImageView iv_Check = (ImageView) holder.getView(R.id.iv_check);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getPhoto()).apply(options).into(image);

        tv_Money.setText(item.getMoney());
        // Flag "1" becomes "2" and any other value becomes "1". The bean is changed directly, and
        // notifyItemChanged re-runs convert, which redraws the row from the new value.
        iv_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = list.indexOf(item);
                if (item.getIsOnlinePay().equals("1")) { //关
                    item.setIsOnlinePay("2");
                } else {
                    item.setIsOnlinePay("1");
                }
                notifyItemChanged(index);
            }
        });
        if (item.getIsOnlinePay().equals("1")) {//开
            lay_Money.setVisibility(View.VISIBLE);
            tv_PayFlag.setText("线上支付：开");
            iv_Check.setImageResource(R.mipmap.icon_redyuan);
        }else{
            lay_Money.setVisibility(View.GONE);
            tv_PayFlag.setText("线上支付：关");
            iv_Check.setImageResource(R.mipmap.icon_redyuanhui);
        }
    }

    /**
     * Replaces the contents of the shared list rather than reassigning the field, so the list
     * handed to the constructor holds the new items before every row is redrawn.
     */
    public void addList(List<BatchPaymentM.BatchPayBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }
}
