/*
 * Backs an AbsListView grid of pictures and videos where each tile has a check box that can be
 * toggled at any time. convert sizes the tile, loads the picture with Glide, shows a play button
 * for videos and picks the check icon from the item's check flag. convert never sets the
 * visibility of the check box, so it stays as the item layout defines it. setCancel and
 * setDeleteFinish reset every check to 0 and redraw; setDeleteFinish first removes the given items
 * from the shared list, and addUrlList appends.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.PictureBean;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class PictureAdapter3 extends CommonAdapter<PictureBean> {
    /**
     * Set to the caller's list in the constructor, so removals and additions here reach the
     * caller.
     */
    private List<PictureBean> list=new ArrayList<PictureBean>();
    boolean isBian=false;

    /**
     * Filled by getImages and read by clickImage.
     */
    private List<String> images = new ArrayList<String>();

    public PictureAdapter3(Context context, int layoutId, List<PictureBean> datas) {
        super(context, layoutId, datas);
        this.list=datas;
    }

    public void setBianJi(){
        isBian=true;
        notifyDataSetChanged();
    }
    public void setCancel(){
        isBian=false;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }
    /**
     * Items are removed first, then every remaining check is zeroed and the list redrawn.
     */
    public void setDeleteFinish(List<PictureBean> deletes){
        isBian=false;
        list.removeAll(deletes);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }
    /**
     * New entries go after the existing ones.
     */
    public void addUrlList(List<PictureBean> beanList){
        list.addAll(beanList);
        notifyDataSetChanged();
    }

    public List<PictureBean> getCurrentList(){
        // The live list, not a copy, so callers see the current check flags.
        return list;
    }
    /**
     * Rebuilds images from scratch in list order and returns that same shared list.
     */
    public List<String> getImages(){
        images.clear();
        for (int i = 0; i <list.size() ; i++) {
            images.add(list.get(i).getPictureurl());
        }
        return images;
    }

    @Override
    public void convert(ViewHolder holder, final PictureBean item) {
        final ImageView iv_Pictrue = holder.getView(R.id.iv_picture);
        final ImageView iv_Xuan = holder.getView(R.id.iv_check);
        ImageView iv_Play = holder.getView(R.id.iv_play);
        DensityUtil util=new DensityUtil(mContext);
        int width=util.getScreenWidth();
        // Square tiles four across; a width of 1440 and a dip2px result of 208 give (1440 - 208) /
        // 4 = 308, truncated by integer division.
        FrameLayout.LayoutParams frame=new FrameLayout.LayoutParams((width- CommonUtil.dip2px(mContext,52))/4,(width- CommonUtil.dip2px(mContext,52))/4);
        iv_Pictrue.setLayoutParams(frame);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_1)
                .error(R.mipmap.not_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // not_1 is shown while the picture loads and if it fails.
        Glide.with(mContext).load(item.getPictureurl()).apply(options).into(iv_Pictrue);

        Log.i("HttpUrl",item.getPictureurl());

        // Any isVideo value other than 0 shows the play button.
        if (item.getIsVideo()==0){
            iv_Play.setVisibility(View.GONE);
        }else{
            iv_Play.setVisibility(View.VISIBLE);
        }
        // The player gets the item's video URL, not its picture URL.
        iv_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", item.getVideoUrl());
                mContext.startActivity(intent);
            }
        });

        // Toggles the int check flag between 0 and 1; the icon below is chosen from it during
        // convert.
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getCheck()==0){
                    item.setCheck(1);
                }else{
                    item.setCheck(0);
                }
                // Redraws the whole list so the new icon appears.
                notifyDataSetChanged();

            }
        });



        // A check of 0 shows red_check_pre; any other value shows red_check.
        if(item.getCheck()!=0){
            iv_Xuan.setImageResource(R.mipmap.red_check);
        }else{
            iv_Xuan.setImageResource(R.mipmap.red_check_pre);
        }
    }

    /**
     * 点击图片事件
     *
     * @param position
     */
    private void clickImage(int position) {


        // Opens the pager on images as an array at the given index, with image_save false.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        intent.putExtra("image_save", false);
        mContext.startActivity(intent);
    }

}
