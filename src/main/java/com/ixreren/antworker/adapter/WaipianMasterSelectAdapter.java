/*
 * Lists candidate workers for selection. Each row shows a Glide-loaded avatar, name, quoted price
 * in red, rating as text and as up to five red stars, order count, member badges and a personal or
 * team tag. The call icon dials the worker's telephone directly. The select button passes the item
 * to the listener set through setMyOnclicklistener unless that worker is already chosen, so the
 * listener must be set before the first such tap.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.WeixinWpListM;
import com.ixreren.antworker.utils.HexagonImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class WaipianMasterSelectAdapter extends CommonAdapter<WeixinWpListM.DataBean> {
    /**
     * Null until setMyOnclicklistener runs.
     */
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener){
        this.myOnclicklistener = myOnclicklistener;
    }

    public WaipianMasterSelectAdapter(Context context, int layoutId, List<WeixinWpListM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    public void setQuoteType(String quoteType){
        this.quoteType = quoteType;
    }

    private String quoteType;
    @Override
    public void convert(ViewHolder holder, final WeixinWpListM.DataBean item) {
        // 设置头像
        HexagonImageView iv_Image = holder.getView(R.id.ploygonImage_master);
        // Placeholder and error both use the default head image, so a missing or failing URL shows
        // it; DiskCacheStrategy.ALL caches both the fetched and the transformed image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getIcoUrl()).apply(options).into(iv_Image);
        holder.setText(R.id.master_type,item.getWorkerName());
        TextView textView = holder.getView(R.id.master_item_name);
        // The price is rendered as HTML so only the amount is red, e.g. price 200 shows 报价：
        // followed by ￥200 in #ff0000.
        textView.setText(Html.fromHtml("报价：<font color=#ff0000>￥" + item.getPrice() + "</font>"));
        holder.setText(R.id.hzcs_item,"评分 " + item.getRating());
        TextView master_select = holder.getView(R.id.master_select);
        // 选择该师傅状态
        if (item.getIsChecked().equals("1")) {
            master_select.setText("已选择");
            master_select.setBackgroundResource(R.drawable.button_white_bg);
            master_select.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            master_select.setText("选择该师傅");
            master_select.setBackgroundResource(R.drawable.button_backgroud_yellow);
            master_select.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // 联系电话
        holder.setOnClickListener(R.id.master_tel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call without showing the dialer and needs the CALL_PHONE
                // permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + item.getTelephone()));
                mContext.startActivity(intent);

            }
        });
        holder.setOnClickListener(R.id.master_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already chosen worker does nothing; otherwise the item goes to
                // onClickEdite.
                if (!item.getIsChecked().equals("1")){
                    myOnclicklistener.onClickEdite(item);
                }
            }
        });

        holder.setText(R.id.positiveRating_item,item.getRating()+"分");

        holder.setText(R.id.orderQuantity_item,"已接:"+item.getOrderQuantity()+"单");
        ImageView vipflage = (ImageView) holder.getView(R.id.vipflage1);
        ImageView vipflageCp = (ImageView) holder.getView(R.id.vipflage2);
        // Member type ",1," shows only vipflage2, ",2," shows only vipflage1, and any other value,
        // including null, shows both.
        if (item.getMemberType() != null && item.getMemberType().equals(",1,")){
            vipflageCp.setVisibility(View.VISIBLE);
            vipflage.setVisibility(View.GONE);
        }else if (item.getMemberType() != null && item.getMemberType().equals(",2,")){
            vipflage.setVisibility(View.VISIBLE);
            vipflageCp.setVisibility(View.GONE);
        }else {
            vipflageCp.setVisibility(View.VISIBLE);
            vipflage.setVisibility(View.VISIBLE);
        }
        // 评分
        ImageView iv_1 = (ImageView) holder.getView(R.id.iv_1);
        ImageView iv_2 = (ImageView) holder.getView(R.id.iv_2);
        ImageView iv_3 = (ImageView) holder.getView(R.id.iv_3);
        ImageView iv_4 = (ImageView) holder.getView(R.id.iv_4);
        ImageView iv_5 = (ImageView) holder.getView(R.id.iv_5);
        String doubleStar = item.getRating();
        // The rating text must parse as a number, or parseDouble throws. Math.rint rounds half to
        // even, so 3.5 gives 4, 4.5 gives 4 and 4.6 gives 5.
        double nums = Double.parseDouble(doubleStar);
        int numRating = (int) Math.rint(nums);
        Log.i("obj+++++nums           ",numRating+"");
        // Stars first go back to their layout image. A rating that rounds to 0 or above 5 turns
        // no star red.
        resetStar(iv_1);
        resetStar(iv_2);
        resetStar(iv_3);
        resetStar(iv_4);
        resetStar(iv_5);
        // Each case lights the first numRating stars; the stars past that count stay cleared from
        // the reset above.
        if (numRating == 1) {
            iv_1.setImageResource(R.mipmap.star_hong);
        }
        if (numRating == 2) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
        }
        if (numRating == 3) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
        }
        if (numRating == 4) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
        }
        if (numRating == 5) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hong);
        }
        TextView showType = holder.getView(R.id.showType);
        // Type "gr" shows 个人 on a blue background, and any other value shows 团队 on red; getType
        // must not be null.
        if (item.getType().equals("gr")){
            holder.setText(R.id.showType,"个人");
            showType.setBackgroundResource(R.drawable.bg_index_backgroud_blue);
        }else {
            holder.setText(R.id.showType,"团队");
            showType.setBackgroundResource(R.drawable.bg_index_backgroud_red);
        }

    }

    /**
     * Clears the image so a recycled row shows no star from its previous worker until one is set.
     */
    private void resetStar(ImageView iv) {
        iv.setImageDrawable(null);
    }

    public interface MyOnclicklistener{
        void onClickDelte(String id);
        void onClickEdite(WeixinWpListM.DataBean item);
    }
}
