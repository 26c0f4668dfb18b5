/*
 * Backs an AbsListView grid of pictures and videos with an edit mode for picking items. The isBian
 * flag decides whether convert shows the tick box and what a tile tap does. When it is on, a tap
 * flips the item's check between 0 and 1. When it is off, a tap rebuilds the URL list and opens
 * ImagePagerActivity at the tapped picture. Any change to mode or checks is followed by
 * notifyDataSetChanged, which redraws every visible tile. setDeleteFinish removes the chosen items
 * and leaves edit mode, and addUrlList appends new entries.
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

public class PictureAdapter2 extends CommonAdapter<PictureBean> {
    /**
     * After construction this is the caller's list itself, so edits here and by the caller are
     * shared.
     */
    private List<PictureBean> list=new ArrayList<PictureBean>();
    /**
     * Starts false; only setBianJi sets it true, and both setCancel and setDeleteFinish clear it.
     */
    boolean isBian=false;

    /**
     * Filled only by getImages; clickImage depends on it being current.
     */
    private List<String> images = new ArrayList<String>();

    public PictureAdapter2(Context context, int layoutId, List<PictureBean> datas) {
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
            // Clearing every check on leaving edit mode means the next edit session starts with
            // nothing chosen.
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }
    public void setDeleteFinish(List<PictureBean> deletes){
        isBian=false;
        // Items are removed before checks are reset, so the remaining entries all end with check
        // 0.
        list.removeAll(deletes);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }
    public void addUrlList(List<PictureBean> beanList){
        // Appends to the shared list after the existing entries and redraws.
        list.addAll(beanList);
        notifyDataSetChanged();
    }

    public List<PictureBean> getCurrentList(){
        // Hands out the live list; any change through it shows on the next redraw.
        return list;
    }
    public List<String> getImages(){
        images.clear();
        // Entries keep list order, so index i in images matches index i in list.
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
        // Width and height use the same value, giving square tiles; for example, a 720 width with
        // a dip2px result of 104 yields (720 - 104) / 4 = 154.
        FrameLayout.LayoutParams frame=new FrameLayout.LayoutParams((width- CommonUtil.dip2px(mContext,52))/4,(width- CommonUtil.dip2px(mContext,52))/4);
        iv_Pictrue.setLayoutParams(frame);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_1)
                .error(R.mipmap.not_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Loads on every bind; not_1 is shown while loading and when the load fails.
        Glide.with(mContext).load(item.getPictureurl()).apply(options).into(iv_Pictrue);

        Log.i("HttpUrl",item.getPictureurl());
        // The tick box is only visible, and so only tappable, in edit mode.
        if (isBian){
            iv_Xuan.setVisibility(View.VISIBLE);
        }else{
            iv_Xuan.setVisibility(View.GONE);
        }
        // An isVideo of 0 hides the play button; any other value shows it.
        if (item.getIsVideo()==0){
            iv_Play.setVisibility(View.GONE);
        }else{
            iv_Play.setVisibility(View.VISIBLE);
        }
        iv_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player on the item's video URL regardless of edit mode.
                Intent intent=new Intent(mContext, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", item.getVideoUrl());
                mContext.startActivity(intent);
            }
        });

        // The flag changes here; the tick icon is set in convert, so the list is redrawn after
        // each change.
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getCheck()==0){
                    item.setCheck(1);
                }else{
                    item.setCheck(0);
                }
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the tile tap has the same effect as tapping the tick box.
                if( isBian){
                    if (item.getCheck()==0){
                        item.setCheck(1);
                    }else {
                        item.setCheck(0);
                    }
                    notifyDataSetChanged();
                }else{
                    // images is refilled first so the index looked up next matches the current
                    // list; a missing URL would give indexOf -1.
                    getImages();
                    clickImage(images.indexOf(item.getPictureurl()));
                }
            }
        });

        // Runs after the listeners are set, using the check flag as it stands at this bind.
        if(item.getCheck()==0){
            iv_Xuan.setImageResource(R.mipmap.quan_huibai);
        }else{
            iv_Xuan.setImageResource(R.mipmap.duihao_hong);
        }
    }

    /**
     * 点击图片事件
     *
     * @param position
     */
    private void clickImage(int position) {


        // Passes a fresh array copy of images, the start index and image_save false.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        intent.putExtra("image_save", false);
        mContext.startActivity(intent);
    }

}
