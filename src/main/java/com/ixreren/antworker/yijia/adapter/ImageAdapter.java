/*
 * Fills a grid or list of order attachments, one cell per entry in a shared list of value beans.
 * getView reuses cells through a ViewHolder stored as the view tag. It picks the thumbnail by
 * acceptance type and URL. When delete mode is on, it also decides whether the selection mark
 * shows, and in every case which checked or unchecked icon the mark carries. A click-callback
 * interface and its setter are declared alongside.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.util.Log;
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

public class ImageAdapter extends BaseAdapter {

    Context context;

    // 回调接口
    private MyOnclicklistener myOnclicklistener;
    List<OrderImageM.ValueBean> datas;
    /**
     * Fixed at construction; when false, the selection mark is always hidden.
     */
    private boolean isShowdelete =false;

    public ImageAdapter(Context context, List<OrderImageM.ValueBean> datas, boolean isShowdelete) {
        super();
        this.context = context;
        this.datas = datas;
        this.isShowdelete=isShowdelete;
    }

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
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
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder.image_item = (ImageView) view.findViewById(R.id.image_item);
            holder.play_mdeio = (ImageView) view.findViewById(R.id.play_mdeio);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(datas.get(i).getAcceptanceType().equals("video"))
        {
            holder.play_mdeio.setVisibility(View.VISIBLE);
        }else{
            holder.play_mdeio.setVisibility(View.GONE);
        }

        // For "file" items, Glide's pending load on a reused cell is cleared first so it cannot
        // later replace the PDF icon. Other types load their URL with the default image as
        // placeholder and as error image.
        if(datas.get(i).getAcceptanceType().equals("file"))
        {
            Glide.with(context).clear(holder.image_item);
            holder.image_item.setImageResource(R.mipmap.icon_pdf);
        }else{
            if(!datas.get(i).getUrl().equals(""))
            {
                RequestOptions mRequestOptions =
                        new RequestOptions().centerCrop().placeholder(R.mipmap.default_image)
                                .error(R.mipmap.default_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(datas.get(i).getUrl()).apply(mRequestOptions).into(holder.image_item);
            }else{
                Glide.with(context).clear(holder.image_item);
                holder.image_item.setImageDrawable(null);
                holder.image_item.setBackgroundResource(R.drawable.chat_detail_add);
            }
        }
        // The mark is looked up on every call rather than taken from the holder.
        final ImageView select_iamge = (ImageView) view.findViewById(R.id.select_iamge);

        if(isShowdelete)
        {
            // Only the last item is checked for an empty URL; when its URL is empty, both the
            // image and the mark are hidden.
            if(i==datas.size()-1)
            {
                if(datas.get(i).getUrl().equals(""))
                {
                    holder.image_item.setVisibility(View.GONE);
                    select_iamge.setVisibility(View.GONE);
                }else{
                    holder.image_item.setVisibility(View.VISIBLE);
                    select_iamge.setVisibility(View.VISIBLE);
                }
            }else{
                holder.image_item.setVisibility(View.VISIBLE);
                select_iamge.setVisibility(View.VISIBLE);
            }
            // This runs after the block above, so isEdite decides the mark's final visibility. A
            // last item with an empty URL and isEdite true ends with the image hidden but the mark
            // visible.
            if(datas.get(i).isEdite())
            {
                select_iamge.setVisibility(View.VISIBLE);
            }else{
                select_iamge.setVisibility(View.GONE);
            }
        }else{
            select_iamge.setVisibility(View.GONE);
        }

        // The checked state picks the mark's icon even when the mark is hidden.
        if(datas.get(i).isCheck())
        {
            select_iamge.setBackgroundResource(R.mipmap.icon_cashdeposit_checked);
        }else{
            select_iamge.setBackgroundResource(R.mipmap.icon_cashdeposit_unchecked);
        }
        Log.i("obj++++",""+datas.get(i).isCheck());

        return view;
    }

    class ViewHolder {
        public ImageView image_item = null;
        public ImageView play_mdeio = null;
        public ImageView select_iamge;
        public TextView localTextView2 = null;
        public LinearLayout lay_top = null;
    }

    /**
     * 回调接口
     */
    public interface MyOnclicklistener {
        void onClickDelte(String id);
        void onClickEdite(AccountWageBean obj);
    }

}
