/*
 * Binds media items to grid cells through a base adapter that supplies the view holder and
 * mContext. Each cell shows a rounded thumbnail loaded with Glide, plus a play icon for video
 * entries.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ImagelistAdapter extends CommonAdapter<OrderImageM.ValueBean> {
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }
    public ImagelistAdapter(Context context, int layoutId, List<OrderImageM.ValueBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderImageM.ValueBean item) {

        RoundImageView imageView = holder.getView(R.id.image_item);
        ImageView play_mdeio = holder.getView(R.id.play_mdeio);
        // Only the exact type string video shows the icon; any other value hides it.
        if (item.getAcceptanceType().equals("video")){
            play_mdeio.setVisibility(View.VISIBLE);
        }else {
            play_mdeio.setVisibility(View.GONE);
        }

        // Placeholder and error use the same drawable, and DiskCacheStrategy.ALL keeps both the
        // original and the resized image in the disk cache.
        RequestOptions requestOptions = new RequestOptions().centerCrop()

                .placeholder(R.drawable.image_add_nor)
                .error(R.drawable.image_add_nor)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getUrl()).apply(requestOptions).into(imageView);

    }

    public interface MyOnclicklistener {
        public void onClickDelte(String id);
        public void onClickEdite(AccountWageBean accountWageBean);
    }


}
