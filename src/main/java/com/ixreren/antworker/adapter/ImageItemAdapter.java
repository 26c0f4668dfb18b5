/*
 * Fills a grid of media thumbnails, loading each URL with Glide and showing a play overlay on
 * video entries. When the adapter is built with isShowdelete, each cell can also show a selection
 * badge driven by the item's edit and check flags; otherwise the badge stays hidden. In that mode,
 * a last cell with an empty URL is hidden.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.OrderImageM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImageItemAdapter extends BaseAdapter {
    /**
     * Fixed at construction; decides whether the selection badge can appear at all.
     */
    private boolean isShowdelete=false;
    List<OrderImageM.ValueBean> datas;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    private MyOnclicklistener myOnclicklistener;

    Context context;

    public ImageItemAdapter(Context context, List<OrderImageM.ValueBean> datas, boolean isShowdelete ) {
        this.context = context;
        this.datas = datas;
        this.isShowdelete = isShowdelete;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled cell keeps its ViewHolder in the tag, so the view lookups run only when a
        // cell is first inflated. The branches below must overwrite whatever state the cell kept
        // from its last item.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            viewHolder.image_item=view.findViewById(R.id.image_item);
            viewHolder.play_mdeio=view.findViewById(R.id.play_mdeio);
            viewHolder.select_iamge=view.findViewById(R.id.select_iamge);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        if (datas.get(i).getAcceptanceType().equals("video")){
            viewHolder.play_mdeio.setVisibility(View.VISIBLE);
        }else {
            viewHolder.play_mdeio.setVisibility(View.GONE);
        }
        // The same drawable stands in while loading and on failure, and DiskCacheStrategy.ALL
        // keeps both the original and the transformed image on disk.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.image_add_nor)
                .error(R.drawable.image_add_nor)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(datas.get(i).getUrl()).apply(requestOptions).into(viewHolder.image_item);
        if(isShowdelete){
            // Only the last cell is tested for an empty URL. With 4 items and an empty URL at
            // index 3, that cell hides both image and badge, while an empty URL at index 1 would
            // still be shown.
            if(i==datas.size()-1){
                //最后一个
                if(datas.get(i).getUrl().equals("")){
                    viewHolder.image_item.setVisibility(View.GONE);
                    viewHolder. select_iamge.setVisibility(View.GONE);
                }else{
                    viewHolder.image_item.setVisibility(View.VISIBLE);
                    viewHolder. select_iamge.setVisibility(View.VISIBLE);
                }

            }else{
                viewHolder.image_item.setVisibility(View.VISIBLE);
                viewHolder. select_iamge.setVisibility(View.VISIBLE);
            }

            // This replaces the badge visibility set just above: whatever the URL branch chose,
            // the badge shows only when the item is in edit mode.
            if(datas.get(i).isEdite()){
                viewHolder.select_iamge.setVisibility(View.VISIBLE);
            }else{
                viewHolder.select_iamge.setVisibility(View.GONE);
            }
        }else{
            viewHolder.select_iamge.setVisibility(View.GONE);
        }

        // The badge background is set even while it is hidden, so it is already correct when the
        // badge shows again.
        if(datas.get(i).isCheck()){
            viewHolder.select_iamge.setBackgroundResource(R.mipmap.icon_cashdeposit_checked);
        }else{
            viewHolder.select_iamge.setBackgroundResource(R.mipmap.icon_cashdeposit_unchecked);
        }
        return view;
    }


    class ViewHolder {

        // 找控件
        public ImageView image_item = null;
        public ImageView select_iamge = null;
        public ImageView play_mdeio = null;
        public TextView localTextView2 = null;
        public LinearLayout lay_top = null;

    }

    public interface MyOnclicklistener {
        public void onClickDelte(String id);
        public void onClickEdite(AccountWageBean accountWageBean);
    }


}
