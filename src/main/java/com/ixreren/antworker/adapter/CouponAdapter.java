/*
 * Binds one coupon row for a load-more RecyclerView adapter, and fills every view again from the
 * bean on each bind. The state code picks a status label: "yy" means used and is shown in green,
 * "gq" means expired and is shown in black on a gray row, "kgq" means expiring soon, and "ky"
 * hides the label. The value unit picks which of two badge views appears beside the amount. Empty
 * detail values clear or hide their lines, so a recycled row does not show text left from another
 * coupon.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CouponInvoiceModel;

import java.util.List;

public class CouponAdapter extends BaseLoadMoreHeaderAdapter<CouponInvoiceModel.DataBean> {
    List<CouponInvoiceModel.DataBean> list;
    private String stateContent = "";

    public CouponAdapter(Context mContext, RecyclerView recyclerView, List<CouponInvoiceModel.DataBean> mDatas, int layoutId) {
        super(mContext, recyclerView, mDatas, layoutId);
    }


    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, CouponInvoiceModel.DataBean item) {
        if (item != null) {
            LinearLayout layout_item = holder.itemView.findViewById(R.id.layout_item);
            TextView tv_wddTitle = holder.itemView.findViewById(R.id.tv_old_coupon);
            TextView tv_icon_coupon = holder.itemView.findViewById(R.id.tv_icon_coupon);
            TextView tv_icon_coupon1 = holder.itemView.findViewById(R.id.tv_icon_coupon1);
            TextView tv_icon_coupon2 = holder.itemView.findViewById(R.id.tv_icon_coupon2);
            //优惠券编号
            TextView tv1_coupon = holder.itemView.findViewById(R.id.tv1_coupon);
            //种类
            TextView tv2_coupon = holder.itemView.findViewById(R.id.tv2_coupon);
            //平台
            TextView tv3_coupon = holder.itemView.findViewById(R.id.tv3_coupon);
            //有效期
            TextView tv4_coupon = holder.itemView.findViewById(R.id.tv4_coupon);
            //订单号
            TextView tv5_coupon = holder.itemView.findViewById(R.id.tv5_coupon);
            //使用时间
            TextView tv6_coupon = holder.itemView.findViewById(R.id.tv6_coupon);
            // White is set first, so only the "gq" branch below turns the row gray. Without this
            // reset, a reused row that was once expired would stay gray.
            layout_item.setBackgroundResource(R.color.white);

            // An empty state clears the label text and leaves its visibility and colour as they
            // were. The title is made visible here because one state hides it.
            stateContent = "";
            if (!TextUtils.isEmpty(item.getState())) {
                tv_wddTitle.setVisibility(View.VISIBLE);
                if ("yy".equals(item.getState())) {
                    stateContent = "已使用";
                    tv_wddTitle.setTextColor(Color.parseColor("#62C19F"));

                } else if ("gq".equals(item.getState())){
                    stateContent = "已过期";
                    tv_wddTitle.setTextColor(Color.BLACK);
                    layout_item.setBackgroundResource(R.color.gray);
                }else if ("kgq".equals(item.getState())){
                    stateContent = "即将过期";

                }else if ("ky".equals(item.getState())){
                    stateContent = "";
                    tv_wddTitle.setVisibility(View.GONE);
                }
                // stateContent is reset on each bind, so a state that matches none of the branches
                // shows an empty label.
            }
            tv_wddTitle.setText(stateContent);
            if (!TextUtils.isEmpty(item.getYhUnit())) {
                // With the "bfb" unit, the second badge is shown and the first is hidden, but only
                // when yhNum is not empty. Any other unit always shows the first badge and hides
                // the second. An empty unit leaves the amount and both badges unchanged.
                if ("bfb".equals(item.getYhUnit())) {
                    if (!TextUtils.isEmpty(item.getYhNum())) {
                        if (item.getYhNum().length() > 3) {}
                        tv_icon_coupon.setText(item.getYhNum());
                        tv_icon_coupon2.setVisibility(View.VISIBLE);
                        tv_icon_coupon1.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getYhNum())) {
                        tv_icon_coupon.setText(item.getYhNum());
                    }
                    tv_icon_coupon2.setVisibility(View.GONE);
                    tv_icon_coupon1.setVisibility(View.VISIBLE);
                }

            }

            // The fields below are cleared or hidden when their value is empty, so a recycled row
            // does not keep its earlier text.
            if (!TextUtils.isEmpty(item.getCouponId())){
                tv1_coupon.setText( "券号："+item.getCouponId());
            } else {
                tv1_coupon.setText("");
            }

            if (!TextUtils.isEmpty(item.getRule())){
                tv2_coupon.setText(item.getRule());
            } else {
                tv2_coupon.setText("");
            }

            if (!TextUtils.isEmpty(item.getPlatform())){
                tv3_coupon.setText("适用平台："+item.getPlatform());
            } else {
                tv3_coupon.setText("");
            }

            if (!TextUtils.isEmpty(item.getAvalTimeInfo())){
                tv4_coupon.setText(item.getAvalTimeInfo());
            } else {
                tv4_coupon.setText("");
            }

            // When orderId is empty, the line is hidden but its text is not cleared. A later
            // coupon that has an orderId overwrites it before the line is shown again.
            if (!TextUtils.isEmpty(item.getOrderId())){
                tv5_coupon.setText("使用订单："+ item.getOrderId());
                tv5_coupon.setVisibility(View.VISIBLE);
            } else {
                tv5_coupon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getUseTimeInfo())){
                tv6_coupon.setText("使用时间："+ item.getUseTimeInfo());
                tv6_coupon.setVisibility(View.VISIBLE);
            } else {
                tv6_coupon.setVisibility(View.GONE);
            }

        }
    }


}
