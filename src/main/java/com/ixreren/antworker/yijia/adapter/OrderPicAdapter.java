/*
 * Shows an order's user pictures in a grid, one cell per picture bean, and decides what a tap on
 * each cell opens. A cell with no URL shows the default icon, and a video cell shows a play
 * overlay; both open ImageActivity with the order id. Any other cell loads its URL with Glide.
 * Tapping it opens ImagePagerActivity with the URLs of every "image" item in the list and the
 * tapped cell's place among them.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.ImageActivity;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

/**
 * 订单查看用户图片
 */
public class OrderPicAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with its own list, and every count and lookup reads that same
     * list.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private String orderId;
    /**
     * The order id is used only as an extra when a tap opens ImageActivity.
     */
    public OrderPicAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.PicListBean> list, String orderId) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.orderId = orderId;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Cells are reused through the tag. Every branch below sets the overlay's visibility and a
        // new click listener, so a reused cell never keeps the previous item's tap behavior.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.wait_order_gridview_item, null);
            holder.imageView = (RoundImageView) convertView.findViewById(R.id.iv_waitOrder);
            holder.pay_iv = (ImageView) convertView.findViewById(R.id.pay_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(list.get(position).getOriginFileUrl())) {
            // The file type must be non-null here and in the tap loop, since equals is called on
            // it directly.
            if (list.get(position).getFileType().equals("video")) {
                holder.pay_iv.setVisibility(View.VISIBLE);
                // Each listener captures the final position from this call, so at tap time it
                // reads the item at that index.
                holder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(list.get(position).getOriginFileUrl())) {
                            Intent inten = new Intent(context,ImageActivity.class);
                            inten.putExtra("orderId", orderId);
                            context.startActivity(inten);
                        }
                    }
                });
            } else {
                // Both branches load the URL with the same options: the more icon as placeholder
                // and on error, with all data cached on disk.
                if (list.get(position).getOriginFileUrl().equals("defualt_more")) {
                    RequestOptions mRequestOptions =
                            new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_more)
                                    .error(R.mipmap.defualt_more)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).load(list.get(position).getOriginFileUrl()).apply(mRequestOptions).into(holder.imageView);
                } else {
                    RequestOptions mRequestOptions =
                            new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_more)
                                    .error(R.mipmap.defualt_more)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).load(list.get(position).getOriginFileUrl()).apply(mRequestOptions).into(holder.imageView);
                }
                holder.pay_iv.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(list.get(position).getOriginFileUrl()) ) {
                            // 使用ImagePagerActivity
                            List<String> listImage = new ArrayList<>();
                            int imageIndex = 0;
                            // Walks the whole list, collecting each "image" URL in order; each
                            // image before the tapped position raises the index by one. For types
                            // [video, image, file, image] and a tap on position 3, the array holds
                            // two URLs and the index is 1.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getFileType().equals("image")) {
                                    if (i < position) {
                                        imageIndex++;
                                    }
                                    listImage.add(list.get(i).getOriginFileUrl());
                                }
                            }
                            String[] aStrings = new String[listImage.size()];
                            for (int i = 0; i < listImage.size(); i++) {
                                aStrings[i] = listImage.get(i);
                            }
                            Intent intent1 = new Intent(context, ImagePagerActivity.class);
                            intent1.putExtra("image_urls", aStrings);
                            // The index is counted among the image items only.
                            intent1.putExtra("image_index", imageIndex);
                            context.startActivity(intent1);
                        }
                    }
                });
            }
        } else {
            // With no URL, the pending load is cleared before the icon is set, so a late load on a
            // reused cell cannot replace it. A tap here opens the order's ImageActivity without
            // further checks.
            holder.pay_iv.setVisibility(View.GONE);
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.defualt_more);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(context,ImageActivity.class);
                    inten.putExtra("orderId", orderId);
                    context.startActivity(inten);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        public RoundImageView imageView;
        public ImageView pay_iv;
    }

}
