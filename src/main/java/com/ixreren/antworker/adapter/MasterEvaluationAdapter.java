/*
 * Binds evaluation entries into a RecyclerView list through the CommonAdapter base, showing order
 * type, score, reviewer, time, content and a row of five star images. addList grows or resets the
 * shared list one page at a time and picks between a full refresh and a range-insert notification.
 * convert fills each row and turns the score into a count of star_hong images, with the rest shown
 * as star_hui.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MasterEvaluationListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MasterEvaluationAdapter extends CommonAdapter<MasterEvaluationListM.DataBeanX.DataBean> {

    /**
     * The constructor reassigns this field to the datas reference, so the ArrayList created here
     * is dropped and addList edits the caller's list directly.
     */
    private List<MasterEvaluationListM.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Holds a copy of the list taken just before an append; only its size is read, as the start
     * index of the inserted range.
     */
    private List<MasterEvaluationListM.DataBeanX.DataBean> list_yuan = new ArrayList<>();


    public MasterEvaluationAdapter(Context context, int layoutId, List<MasterEvaluationListM.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
        list = datas;

    }

    /**
     * ye is the page number, and page 1 empties the list before appending. Example: with 10 rows
     * shown and 10 more arriving for page 2, the copy has size 10, the list grows to 20 and
     * notifyItemRangeInserted(10, 10) runs.
     */
    public void addList(int ye, List<MasterEvaluationListM.DataBeanX.DataBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        // An empty copy means the list was empty or was just cleared, so there is no existing
        // range to insert after and the whole list is redrawn instead.
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, MasterEvaluationListM.DataBeanX.DataBean item) {

        TextView tv_Name = holder.getView(R.id.tv_name);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        ImageView iv_4 = holder.getView(R.id.iv_4);
        ImageView iv_5 = holder.getView(R.id.iv_5);
        TextView tv_leix = holder.getView(R.id.tv_leix);
        TextView tv_fen = holder.getView(R.id.tv_fen);
        TextView tv_date = holder.getView(R.id.tv_dete);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout view = holder.getView(R.id.lay_top);

        tv_leix.setText(item.getOrderTypeName());
        // The raw score is shown with a 分 suffix, while the stars below use the score rounded up.
        tv_fen.setText(item.getStarNum() + "分");
        tv_Name.setText("评论人：" + item.getAppraiserName());
        tv_date.setText(item.getEvaluateTime());

        // star count is the score rounded up
        if (Math.ceil(Double.valueOf(item.getStarNum())) == 0) {
            // A score whose ceiling is 0 shows five star_hui images.
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 1) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 2) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 3) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 4) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 5) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hong);
        }

        // The evaluation text is set last and does not depend on the score.
        tv_content.setText(item.getEvaluateContent());


    }
}
