/*
 * Lists people page by page in a RecyclerView. Each row shows name, age, years of work, average
 * grade, skills, certificates, a head image loaded with Glide, and a five-star rating. addList
 * replaces the list on page 1 and appends otherwise, notifying only the inserted range when
 * earlier rows exist. Certificate text comes from getZheng, and the star icons come from the
 * ceiling of the star number. The list field is the same list object given to the constructor, so
 * addList changes it in place.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ExtraMasterListM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class MasterAdapter extends CommonAdapter<ExtraMasterListM.DataBeanX.DataBean> {

    private String orderId;
    private List<ExtraMasterListM.DataBeanX.DataBean> list = new ArrayList<>();
    private List<ExtraMasterListM.DataBeanX.DataBean> list_yuan = new ArrayList<>();

    /**
     * With ye 2, 20 rows held and 20 more received, the snapshot size is 20 and the call is
     * notifyItemRangeInserted(20, 20). If nothing was held, the whole list refreshes instead.
     */
    public void addList(int ye, List<ExtraMasterListM.DataBeanX.DataBean> datas) {

        if (ye == 1) {
            list.clear();
        }

        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);


        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }


    public MasterAdapter(Context mContext, int layoutId, List<ExtraMasterListM.DataBeanX.DataBean> datas, String orderId) {
        super(mContext, layoutId, datas);
        this.list = datas;
        this.orderId = orderId;
    }


    @Override
    public void convert(final ViewHolder holder, ExtraMasterListM.DataBeanX.DataBean item) {

        holder.setText(R.id.tv_name,item.getWorkerName());
        holder.setText(R.id.tv_age,item.getAge()+"岁");
        holder.setText(R.id.tv_year,"从业："+item.getJobAge()+"年");
        holder.setText(R.id.tv_fenshu,item.getStarAvgGrade()+"分");
        // The skills text is whatever the skill list's toString returns.
        holder.setText(R.id.tv_jineng,"技能："+item.getSkillList().toString());
        holder.setText(R.id.tv_zhengshu,"证书："+getZheng(item));
        final PolygonImageView iv_Image=(PolygonImageView)holder.getView(R.id.ploygonImage);
        final ImageView iv_1=(ImageView)holder.getView(R.id.iv_1);
        final ImageView iv_2=(ImageView)holder.getView(R.id.iv_2);
        final ImageView iv_3=(ImageView)holder.getView(R.id.iv_3);
        final ImageView iv_4=(ImageView)holder.getView(R.id.iv_4);
        final ImageView iv_5=(ImageView)holder.getView(R.id.iv_5);

        // The default head serves both as the placeholder while loading and as the fallback on
        // error, and centerCrop fills the polygon view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getWorkerHeadImg())
                .apply(options)
                .into(iv_Image);

        // The stars are drawn from the star number only when age is non-empty; otherwise all five
        // are grey.
        if(!TextUtils.isEmpty(item.getAge())){
            // The star number is parsed with Double.valueOf, so it must be numeric text, and then
            // rounded up. For example, 3.2 becomes 4.0 and lights four red stars, and 0.5 becomes
            // 1.0 and lights one. A ceiling outside 0 to 5 matches no branch and sets no star icon
            // in this call.
            if(Math.ceil(Double.valueOf(item.getStarNum()))==0){
                iv_1.setImageResource(R.mipmap.star_hui);
                iv_2.setImageResource(R.mipmap.star_hui);
                iv_3.setImageResource(R.mipmap.star_hui);
                iv_4.setImageResource(R.mipmap.star_hui);
                iv_5.setImageResource(R.mipmap.star_hui);
            }else if(Math.ceil(Double.valueOf(item.getStarNum()))==1.0){
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hui);
                iv_3.setImageResource(R.mipmap.star_hui);
                iv_4.setImageResource(R.mipmap.star_hui);
                iv_5.setImageResource(R.mipmap.star_hui);
            }else if(Math.ceil(Double.valueOf(item.getStarNum()))==2.0){
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hui);
                iv_4.setImageResource(R.mipmap.star_hui);
                iv_5.setImageResource(R.mipmap.star_hui);
            }else if(Math.ceil(Double.valueOf(item.getStarNum()))==3.0){
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hong);
                iv_4.setImageResource(R.mipmap.star_hui);
                iv_5.setImageResource(R.mipmap.star_hui);
            }else if(Math.ceil(Double.valueOf(item.getStarNum()))==4.0){
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hong);
                iv_4.setImageResource(R.mipmap.star_hong);
                iv_5.setImageResource(R.mipmap.star_hui);
            }else if(Math.ceil(Double.valueOf(item.getStarNum()))==5.0){
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hong);
                iv_4.setImageResource(R.mipmap.star_hong);
                iv_5.setImageResource(R.mipmap.star_hong);
            }
        }else {
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Joins the non-empty certificate names with commas and then deletes the trailing comma, so
     * names "A", "" and "B" give "A,B". When no name is non-empty, it returns "无".
     */
    private String getZheng(ExtraMasterListM.DataBeanX.DataBean item){
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < item.getSkillCertList().size(); i++) {
            if (!TextUtils.isEmpty(item.getSkillCertList().get(i).getCertificateName())) {
                buffer.append(item.getSkillCertList().get(i).getCertificateName());
                buffer.append(",");
            }
        }
        // Guards the delete, since an empty buffer has no trailing comma to remove.
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        if (TextUtils.isEmpty(buffer.toString())) {
            return "无";
        } else {
            return buffer.toString();
        }
    }

    /**
     * Returns the same skill-list text that convert builds inline for the skills row.
     */
    private String getJiNeng(ExtraMasterListM.DataBeanX.DataBean item){
        String sss=item.getSkillList().toString();
        return sss.toString();
    }

}
