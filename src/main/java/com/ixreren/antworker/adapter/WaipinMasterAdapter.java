/*
 * Binds one worker entry per list row: name, order count and score as text, a marker for the show
 * type, two VIP badges chosen from the member-type string, three groups of tags for business
 * scope, skills and service areas, a hexagon head image loaded through Glide, and a five-star row
 * from the score. The base CommonAdapter calls convert once for each row it shows and passes a
 * holder that may be recycled, so each group of views is set again on every bind. A host can store
 * a click callback through the setter; the callback interface declares an edit method taking an
 * entry and a delete method taking an id.
 */
package com.ixreren.antworker.adapter;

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

public class WaipinMasterAdapter extends CommonAdapter<MasterFavoriteM.DatasBean> {


    /**
     * Callback holder that is set from outside through setMyOnclicklistener and stays null until
     * that setter runs.
     */
    private MyOnclicklistener myOnclicklistener;


    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    /**
     * Passes the row layout and the backing list to CommonAdapter, which inflates the layout and
     * hands each list element to convert.
     */
    public WaipinMasterAdapter(Context context, int layoutId, List<MasterFavoriteM.DatasBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(com.zhy.base.adapter.ViewHolder holder, final MasterFavoriteM.DatasBean item) {

        holder.setText(R.id.master_name, item.getWorkerName());//真实姓名
        // The count is wrapped in fixed text, so 12 gives "已接:12单", and the score on the next line
        // gets a "分" suffix.
        holder.setText(R.id.orderQuantity, "已接:" + item.getOrderQuantity() + "单");
        holder.setText(R.id.positiveRating, item.getPositiveRating() + "分");

        TextView showType = holder.getView(R.id.showType);
        // Only the exact value "gr" picks the yellow background with black text and the 个 label.
        // Any other value, including an empty string, picks the green background with white text
        // and 团.
        if (item.getShowType().equals("gr")) {
            holder.setText(R.id.showType, "个");
            showType.setTextColor(mContext.getResources().getColor(R.color.black));
            showType.setBackgroundResource(R.drawable.bg_index_backgroud_yellow);
        } else {
            holder.setText(R.id.showType, "团");
            showType.setTextColor(mContext.getResources().getColor(R.color.white));
            showType.setBackgroundResource(R.drawable.bg_index_backgroud_gree);
        }

        ImageView vipflage = holder.getView(R.id.vipflage);
        ImageView vipflageCp = holder.getView(R.id.vipflageCp);
        // Badges show only when the VIP flag is exactly "1". The member-type string is then
        // compared whole: ",1," shows vipflageCp alone, ",2," shows vipflage alone, ",1,2," or
        // ",2,1," show both, and any other value hides both. Every branch sets both views, so a
        // recycled row never keeps the badges of its previous entry.
        if (item.getVipFlag() != null && item.getVipFlag().equals("1")) {
            if (item.getMemberType() != null && item.getMemberType().equals(",1,")) {
                vipflageCp.setVisibility(View.VISIBLE);
                vipflage.setVisibility(View.GONE);

            } else if (item.getMemberType() != null && item.getMemberType().equals(",2,")) {
                vipflage.setVisibility(View.VISIBLE);
                vipflageCp.setVisibility(View.GONE);
            } else if (item.getMemberType() != null && item.getMemberType().equals(",1,2,")) {
                vipflageCp.setVisibility(View.VISIBLE);
                vipflage.setVisibility(View.VISIBLE);
            } else if (item.getMemberType() != null && item.getMemberType().equals(",2,1,")) {
                vipflageCp.setVisibility(View.VISIBLE);
                vipflage.setVisibility(View.VISIBLE);
            } else {
                vipflage.setVisibility(View.GONE);
                vipflageCp.setVisibility(View.GONE);
            }
        } else {
            vipflage.setVisibility(View.GONE);
            vipflageCp.setVisibility(View.GONE);
        }

        MyLinearLayout descrite_view12 = holder.getView(R.id.descrite_view12);//经营范围
        // Tags left by the previous entry bound to this recycled row are removed first. Without
        // this, each bind would add its tags after the old ones.
        descrite_view12.removeAllViews();
        // An empty list shows one plain "未选择" text instead of tags. Null entries inside a
        // non-empty list are skipped, so a list holding only nulls shows no tags at all.
        if (item.getBusinesses().size() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("未选择");
            descrite_view12.addView(textView);
        }
        for (int i = 0; i < item.getBusinesses().size(); i++) {
            TextView textView;
            if (item.getBusinesses().get(i) != null) {
                // Each tag inflates its own layout_textview5 view. Business tags get a white
                // background with black text, while skills below use red and service areas use
                // blue, through the same steps.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview5, null);
                textView = view.findViewById(R.id.tag_textview);
                textView.setText(item.getBusinesses().get(i));
                //设置边框颜色
                textView.setBackgroundResource(R.drawable.button_white_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                descrite_view12.addView(view);
            }

        }

        // Skill tags follow the same clear, empty-case and null-skip steps as the business scope
        // above.
        MyLinearLayout descrite_view1 = holder.getView(R.id.descrite_view1);//技能
        descrite_view1.removeAllViews();
        if (item.getSkills().size() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("未选择");
            descrite_view1.addView(textView);
        }
        for (int i = 0; i < item.getSkills().size(); i++) {
            TextView textView;
            if (item.getSkills().get(i) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview5, null);
                textView = view.findViewById(R.id.tag_textview);
                textView.setText(item.getSkills().get(i));
                //设置边框颜色
                textView.setBackgroundResource(R.drawable.buttonr_red_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.tx_red));//文字颜色
                descrite_view1.addView(view);
            }
        }


        // Service-area tags are built the same way, with the blue background and text color.
        MyLinearLayout descrite_view = holder.getView(R.id.descrite_view);//服务区域
        descrite_view.removeAllViews();
        if (item.getServiceAreas().size() == 0) {
            TextView textView = new TextView(mContext);
            textView.setText("未选择");
            descrite_view.addView(textView);
        }

        for (int i = 0; i < item.getServiceAreas().size(); i++) {
            TextView textView;
            if (item.getServiceAreas().get(i) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview5, null);
                textView = view.findViewById(R.id.tag_textview);
                textView.setText(item.getServiceAreas().get(i));
                //设置边框颜色
                textView.setBackgroundResource(R.drawable.buttonr_blue_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                descrite_view.addView(view);
            }

        }

        HexagonImageView imageView = holder.getView(R.id.ploygonImage);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An exception thrown while starting the Glide request is printed and ignored, so the star
        // row below is still bound. A load that fails later shows the default head set in the
        // options.
        try {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView iv_1, iv_2, iv_3, iv_4, iv_5;
        iv_1 = holder.getView(R.id.iv_1);//评分星级
        iv_2 = holder.getView(R.id.iv_2);
        iv_3 = holder.getView(R.id.iv_3);
        iv_4 = holder.getView(R.id.iv_4);
        iv_5 = holder.getView(R.id.iv_5);
        // The score is converted to a double and rounded up, and that ceiling is the number of red
        // stars, with the rest grey. A score of 3.2 gives 4, so iv_1 to iv_4 turn red and iv_5
        // stays grey. A ceiling outside 0 to 5 matches no branch and leaves the star images as
        // they were.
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
    }


    /**
     * Callback contract a host can implement: one method receives a whole entry to edit, the other
     * receives an id to delete.
     */
    public interface MyOnclicklistener {
        public void onClickEdite(MasterFavoriteM.DatasBean item);

        public void onClickDelte(String id);

    }
}
