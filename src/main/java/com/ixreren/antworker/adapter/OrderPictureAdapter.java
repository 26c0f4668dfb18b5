/*
 * A grid adapter that shows an order's pictures and videos as square thumbnails sized from the
 * screen width. Videos show their cover and a play button, and pictures show their real path. Each
 * row reads and writes the shared check flag on the item, and any change calls
 * notifyDataSetChanged so every row redraws its check icon. When isBian is true, tapping a
 * thumbnail toggles its check. Otherwise getImages rebuilds the images list and clickImage opens
 * the pager at the tapped position, so images must be filled before clickImage reads it.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderPictureM;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureVideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class OrderPictureAdapter extends BaseAdapter{
    private Context context;
    /**
     * Backing items; the constructor replaces this empty list with the caller's list object
     * itself, so both share one list.
     */
    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list = new ArrayList<>();
    /**
     * When true, the check icon is visible and tapping a thumbnail toggles its check instead of
     * opening the pager.
     */
    boolean isBian = false;
    /**
     * Paths passed to the image pager; rebuilt by getImages before every pager launch.
     */
    private List<String> images =  new ArrayList<>();
    /**
     * Told about video taps before the video player is started.
     */
    OrderPictureAdapterListener mListener;
    public OrderPictureAdapter(Context context, OrderPictureAdapterListener  mListener,List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> datas) {
        this.context=context;
        list = datas;
        this.mListener = mListener;
    }

    /**
     * Swaps in new items and redraws; the list is emptied first, so the result holds exactly the
     * items of datas.
     */
    public void addList( List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> datas)
    {
        list.clear();
        list.addAll(datas);
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Collects getRealPath of every item in list order, video items included, so index i here
     * matches grid position i; the same list object is reused and returned each call.
     */
    public List<String> getImages(){
        images.clear();
        for(int i = 0;i<list.size();i++)
        {
            images.add(list.get(i).getRealPath());
        }
        return images;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Only inflates when there is no recycled view; every child below is then reset, because a
        // recycled view still holds the previous item's state.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_orderde_picture, null);
        }
        ImageView iv_Pictrue = view.findViewById(R.id.iv_picture);
        ImageView iv_Xuan = view.findViewById(R.id.iv_check);
        ImageView iv_Play = view.findViewById(R.id.iv_play);
        // Side length is (3/5 of screen width − 44dp) / 2; for a 1080 px screen and dip2px(44) =
        // 132, that is (648 − 132) / 2 = 258 px square.
        DensityUtil util = new DensityUtil(context);
        int width = util.getScreenWidth();
        FrameLayout.LayoutParams relParams = new FrameLayout.LayoutParams((width*3/5 - CommonUtil.dip2px(context,44))/2, (width*3/5 - CommonUtil.dip2px(context,44))/2);
        iv_Pictrue.setLayoutParams(relParams);
        // fileType 1 loads the real path; every other type loads the cover, with the same
        // placeholder, error image and disk caching.
        if(list.get(position).getFileType() == 1)
        {
            RequestOptions options = new RequestOptions()
                    .centerCrop()

                    .placeholder(R.drawable.no_picture)
                    .error(R.drawable.no_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            Glide.with(context).load(list.get(position).getRealPath()).apply(options).into(iv_Pictrue);
        }else
        {
            RequestOptions options = new RequestOptions()
                    .centerCrop()

                    .placeholder(R.drawable.no_picture)
                    .error(R.drawable.no_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            Glide.with(context).load(list.get(position).getCover()).apply(options).into(iv_Pictrue);

        }

        // The play button appears for every fileType except 1, matching the cover branch above.
        if(list.get(position).getFileType() == 1)
        {
            iv_Play.setVisibility(View.GONE);
        }else
        {
            iv_Play.setVisibility(View.VISIBLE);
        }

        // Fires the listener first, then launches the player with the item's real path under
        // "video_path".
        iv_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.lookVideo(list.get(position).getRealPath());
                Intent intent = new Intent(context, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", list.get(position).getRealPath());
                context.startActivity(intent);
            }
        });

        if(isBian){
            iv_Xuan.setVisibility(View.VISIBLE);
        }else{
            iv_Xuan.setVisibility(View.GONE);
        }

        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A check of 0 becomes 1; any other value becomes 0.
                if( list.get(position).getCheck() == 0){
                    list.get(position).setCheck(1);
                }else{
                    list.get(position).setCheck(0);
                }

                // Redraws all rows so the icon at the end of getView reflects the new check value.
                notifyDataSetChanged();
            }
        });

        iv_Pictrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isBian){
                    if( list.get(position).getCheck() == 0){
                    list.get(position).setCheck(1);
                }else{
                    list.get(position).setCheck(0);
                }

                notifyDataSetChanged();
                }else{
                    // Refreshes images first because clickImage reads that field; the index is
                    // valid since both follow list order.
                    getImages();
                    clickImage(position);

                }

            }
        });
        // Check 0 shows the grey circle, any other value the red tick.
        if( list.get(position).getCheck() == 0){
            iv_Xuan.setImageResource(R.mipmap.quan_huibai);
        }else{
            iv_Xuan.setImageResource(R.mipmap.duihao_hong);
        }
        return view;
    }
    /**
     * Starts the pager with every path from images, opens it at index, and passes false for
     * "image_save".
     */
    private void clickImage(int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", index);
        intent.putExtra("image_save", false);
        context.startActivity(intent);
    }

    /**
     * Lets the host react to a video tap; lookVideo gets the item's real path.
     */
    public interface OrderPictureAdapterListener {
        void lookVideo(String path);
    }
}
