/*
 * Binds one worker record to each list row: name, accepted-order count, score, avatar, VIP badge,
 * three tag strips (businesses, skills, service areas), a five-star bar and two buttons.
 * CommonAdapter inflates the row layout given to the constructor and calls convert for each
 * position with a ViewHolder. convert rewrites the row's views from the item. Taps on the two
 * buttons are passed, with the row's worker id, to the listener set through setMyOnclicklistener.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.view.MyLinearLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * Row data is MasterFavoriteM.DatasBean, taken from the list handed to the constructor.
 */
public class PingtaiMasterAdapter extends CommonAdapter<MasterFavoriteM.DatasBean> {



    /**
     * The click handlers read this field when the tap happens, not when the row is bound, so
     * setting it after rows are bound still takes effect.
     */
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    /**
     * Passes context, row layout id and data list to CommonAdapter, which handles inflation and
     * holder reuse.
     */
    public PingtaiMasterAdapter(Context context, int layoutId, List<MasterFavoriteM.DatasBean> datas) {
        super(context, layoutId, datas);

    }

    /**
     * Runs for each visible row. A holder can carry views from a row bound earlier, so each piece
     * is written here again.
     */
    @Override
    public void convert(final ViewHolder holder, final MasterFavoriteM.DatasBean item) {
        holder.setText(R.id.master_name, item.getWorkerName());
        // The count sits between the prefix "已接:" and the suffix "单", so 12 shows as "已接:12单". The
        // score on the next line gets the suffix "分".
        holder.setText(R.id.orderQuantity, "已接:" + item.getOrderQuantity() + "单");
        holder.setText(R.id.positiveRating, item.getPositiveRating() + "分");

        // The type label is hidden in every row.
        TextView showType = holder.getView(R.id.showType);
        showType.setVisibility(View.GONE);

        ImageView vipflage = holder.getView(R.id.vipflage);
        ImageView vipflageCp = holder.getView(R.id.vipflageCp);
        // The VIP badge shows only when the flag is exactly the string "1". Null or any other
        // value hides it.
        if (item.getVipFlag() != null && item.getVipFlag().equals("1")) {
            vipflage.setVisibility(View.VISIBLE);
        } else {
            vipflage.setVisibility(View.GONE);
        }
        MyLinearLayout descrite_view12 = holder.getView(R.id.descrite_view12);
        // Clearing first stops tags from an earlier binding of this holder from piling up. The
        // skills and service-area strips below use the same clear-then-fill steps.
        descrite_view12.removeAllViews();
        // An empty list gets one plain placeholder label, "未选择", instead of tags.
        if (item.getBusinesses().size() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("未选择");
            descrite_view12.addView(textView);
        }
        for (int i = 0; i < item.getBusinesses().size(); i++) {
            // Null entries are skipped, so a list holding only nulls leaves the strip empty and
            // shows no placeholder.
            if (item.getBusinesses().get(i) == null) {

            } else {
                // Each tag inflates its own layout_textview5 view. Business tags use
                // button_white_bg with black text; skills use buttonr_red_bg and service areas use
                // buttonr_blue_bg, each with a matching text color.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview5, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(item.getBusinesses().get(i));
                textView.setBackgroundResource(R.drawable.button_white_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                descrite_view12.addView(view);
            }
        }

        MyLinearLayout descrite_view1 = holder.getView(R.id.descrite_view1);
        descrite_view1.removeAllViews();
        if (item.getSkills().size() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("未选择");
            descrite_view1.addView(textView);
        }
        for (int i = 0; i < item.getSkills().size(); i++) {
            if (item.getSkills().get(i) == null) {

            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview5, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(item.getSkills().get(i));
                textView.setBackgroundResource(R.drawable.buttonr_red_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.tx_red));
                descrite_view1.addView(view);
            }
        }

        MyLinearLayout descrite_view = holder.getView(R.id.descrite_view);
        descrite_view.removeAllViews();
        if (item.getServiceAreas().size() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("未选择");
            descrite_view.addView(textView);
        }
        for (int i = 0; i < item.getServiceAreas().size(); i++) {
            if (item.getServiceAreas().get(i) == null) {

            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview5, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(item.getServiceAreas().get(i));
                textView.setBackgroundResource(R.drawable.buttonr_blue_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                descrite_view.addView(view);
            }
        }


        // Glide loads the avatar with center crop, shows defualt_head while loading and on error,
        // and caches both source and transformed data on disk. An exception thrown while starting
        // the load is printed, and the rest of the row still binds.
        HexagonImageView picImageView = holder.getView(R.id.ploygonImage);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        try {
            Glide.with(mContext).load(item.getIcon()).apply(requestOptions).into(picImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        ImageView iv_4 = holder.getView(R.id.iv_4);
        ImageView iv_5 = holder.getView(R.id.iv_5);
        // The number of stars follows the ceiling of the score, so any fraction rounds up: 3.2
        // gives 4.0, which means star_hong on four stars and star_hui on the fifth. Every branch
        // sets all five images. A ceiling outside 0 to 5 matches no branch and leaves the images
        // as they were.
        if (Math.ceil(Double.valueOf(item.getPositiveRating())) == 0) {
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getPositiveRating())) == 1) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getPositiveRating())) == 2) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getPositiveRating())) == 3) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getPositiveRating())) == 4) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getPositiveRating())) == 5) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hong);
        }


        // paiqi_look calls onClickDelte and zhipai calls onClickEdite, each with getWorkerId() of
        // the bound item.
        holder.setOnClickListener(R.id.paiqi_look, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickDelte(item.getWorkerId());
            }
        });

        holder.setOnClickListener(R.id.zhipai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickEdite(item.getWorkerId());
            }
        });


        // zhipai is visible only when showInviteBtn equals "show". Its click handler above is
        // attached either way.
        if (item.getShowInviteBtn() != null && item.getShowInviteBtn().equals("show")) {
            holder.getView(R.id.zhipai).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.zhipai).setVisibility(View.GONE);

        }


    }


    /**
     * Callbacks for the two row buttons, each given the worker id string of the tapped row.
     */
    public interface MyOnclicklistener {
        void onClickDelte(String orderId);

        void onClickEdite(String orderId);
    }

}
