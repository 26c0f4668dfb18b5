/*
 * Shows case pictures by loading each item's origin file URL with Glide. Taps on a row's close
 * button are reported to a listener registered with setMyOnclicklistener. convert receives the row
 * position from CommonAdapter2, and that position is what the listener gets, leaving the removal
 * to the caller.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MasterDetailM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;

import java.util.List;

public class AnliImageAdapter extends CommonAdapter2<MasterDetailM.CasePicsBean> {

    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public AnliImageAdapter(Context context, int layoutId, List<MasterDetailM.CasePicsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setmDatas(List<MasterDetailM.CasePicsBean> mDatas) {
        super.setmDatas(mDatas);
    }

    @Override
    public void convert(final int position, ViewHolder holder, final MasterDetailM.CasePicsBean item) {
        ImageView imageView = holder.getView(R.id.image_item);
        // Center-crops the picture and shows the same placeholder while loading and on error. It
        // also caches both the original and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.sanlanxian)
                .error(R.mipmap.sanlanxian)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext).load(item.getOriginFileUrl()).apply(options).into(imageView);
        Log.i("obj++++", item.getOriginFileUrl());

        // A listener must be set before the first close tap, since it is called without a null
        // check.
        holder.setOnClickListener(R.id.close_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickDelte(position);
            }
        });
    }

    public interface MyOnclicklistener {
        //删除anli图片
        void onClickDelte(int position);
    }
}
