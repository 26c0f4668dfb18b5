/*
 * Shows a paged list of orders waiting for check in a RecyclerView through
 * BaseLoadMoreHeaderAdapter. addList receives each loaded page and changes the same list object
 * that was handed to the base constructor, then notifies only the part that changed. convert fills
 * one row per order: a source icon, text fields that are emptied when a value is null, a grid of
 * thumbnails through the inner PicAdapter, and a click that opens OrderDetailNewActivity2 for that
 * order.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.model.WaitCheckM;
import com.ixreren.antworker.utils.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class WaitCheckAdapter extends BaseLoadMoreHeaderAdapter<WaitCheckM.DataBeanX.DataBean> {

    /**
     * Becomes the same object as the datas passed to the base class (set in the constructor), so
     * the changes made in addList are what the base adapter shows.
     */
    private List<WaitCheckM.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Scratch copy of the contents taken before a page is added. Its size gives both the start
     * position and the old count for the insertion notice.
     */
    private List<WaitCheckM.DataBeanX.DataBean> list_yuan = new ArrayList<>();
    private WaitCheckAdapterListener mListener;
    int in = 0;

    /**
     * Host callback stored at construction; it declares setEmpty so the host can show an empty
     * state.
     */
    public interface WaitCheckAdapterListener {
        void setEmpty();
    }

    public WaitCheckAdapter(Context mContext, RecyclerView recyclerView, List<WaitCheckM.DataBeanX.DataBean> datas, int layoutId, WaitCheckAdapterListener pintuanAdapterListener) {
        super(mContext, recyclerView, datas, layoutId);
        this.mListener = pintuanAdapterListener;
        // Replaces the initializer's empty list with the shared list, so the base adapter and
        // addList work on one list.
        this.list = datas;
    }

    /**
     * Page 1 replaces the contents; any other page appends. If nothing was shown before, the whole
     * set is refreshed. Otherwise only the appended range is notified. Example: 10 old orders plus
     * 10 new gives notifyItemRangeInserted(10, 10). An empty page gives a count of 0.
     */
    public void addList(int ye, List<WaitCheckM.DataBeanX.DataBean> orders) {
        if (ye == 1) {
            list.clear();
        }
        // The snapshot is taken after the page-1 clear, so for page 1 it is empty and the
        // full-refresh branch runs.
        list_yuan.clear();
        list_yuan.addAll(list);
        this.list.addAll(orders);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }

    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final WaitCheckM.DataBeanX.DataBean item) {
        TextView tv_TypeName = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_type_name);
        TextView tv_OrderId = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_orderId);
        TextView tv_City = (TextView) holder.itemView.findViewById(R.id.tv_waitchenk_city);
        TextView tv_Time = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_time);
        TextView tv_Address = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_address);
        TextView tv_Content = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_content);
        TextView tv_ZheRnXian = (TextView) holder.itemView.findViewById(R.id.tv_waitchect_zherenxian);
        TextView tv_ShiGon = (TextView) holder.itemView.findViewById(R.id.tv_waitchect_shigon);
        TextView tv_YiWaiXian = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_yiwaixian);
        TextView tv_DaiYanShou = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_daiyanshou);
        TextView tv_waitcheck_img_max = (TextView) holder.itemView.findViewById(R.id.tv_waitcheck_img_max);
        GridView gv_ImageList = (GridView) holder.itemView.findViewById(R.id.gv_image_list);
        ImageView iv_waitcheck_orderSource = (ImageView) holder.itemView.findViewById(R.id.iv_waitcheck_orderSource);
        LinearLayout lay_dindanleibiao = (LinearLayout) holder.itemView.findViewById(R.id.lay_dindanleibiao);

        // A null or unknown source shows no icon, not the one of the item this view showed before.
        iv_waitcheck_orderSource.setImageDrawable(null);
        if (item.getOrderSource() != null) {
            // Values other than "1", "2" and "3" match no case and keep the cleared, empty icon.
            switch (item.getOrderSource()) {
                case "1":
                    iv_waitcheck_orderSource.setImageResource(R.mipmap.icon_by);
                    break;
                case "2"://外拼
                    iv_waitcheck_orderSource.setImageResource(R.mipmap.icon_zu);
                    break;
                case "3"://私单
                    iv_waitcheck_orderSource.setImageResource(R.mipmap.icon_private);
                    break;

            }
        }
        if (item.getPicList() != null && item.getPicList().size() > 0) {
            gv_ImageList.setVisibility(View.VISIBLE);
            // Six or more pictures also show tv_waitcheck_img_max, while one to five pictures hide
            // it. A null or empty picture list hides both the grid and that view.
            if (item.getPicList().size() < 6) {
                tv_waitcheck_img_max.setVisibility(View.GONE);
            } else {
                tv_waitcheck_img_max.setVisibility(View.VISIBLE);
            }
            // A new PicAdapter is built on every bind, so the grid shows this order's pictures and
            // never those of the previous order bound to the holder.
            PicAdapter adapter = new PicAdapter(mContext, item.getPicList());
            gv_ImageList.setAdapter(adapter);
        } else {
            tv_waitcheck_img_max.setVisibility(View.GONE);
            gv_ImageList.setVisibility(View.GONE);
        }
        // A null field empties its view, so no text stays from the previous item bound to this
        // holder.
        if (item.getOrderType() != null) {
            tv_TypeName.setText(item.getOrderType());
        } else {
            tv_TypeName.setText("");
        }
        if (item.getOrderId() != null) {
            tv_OrderId.setText("订单号:" + item.getOrderId());
        } else {
            tv_OrderId.setText("");
        }
        if (item.getAddress() != null) {

            tv_Address.setText(item.getAddress());
        } else {
            tv_Address.setText("");
        }
        if (item.getWork_people_count() != null) {
            tv_ShiGon.setText("施工：" + item.getWork_people_count());
        } else {
            tv_ShiGon.setText("");
        }
        if (item.getWorkStartTime() != null) {
            tv_Time.setText("施工：" + item.getWorkStartTime());
        } else {
            tv_Time.setText("");
        }
        if (item.getCityName() != null) {
            tv_City.setText(item.getCityName());
        } else {
            tv_City.setText("");
        }
        if (item.getRemarks() != null) {
            tv_Content.setText(item.getRemarks());
        } else {
            tv_Content.setText("");
        }
        if (item.getZrx_flag() != null) {
            tv_ZheRnXian.setText("公众责任保障：" + item.getZrx_flag());
        } else {
            tv_ZheRnXian.setText("");
        }
        if (item.getYwx_count() != null) {
            tv_YiWaiXian.setText("人身意外保障：" + item.getYwx_count());
        } else {
            tv_YiWaiXian.setText("");
        }
        if (item.getOrderStatusFlagName() != null) {
            tv_DaiYanShou.setText(item.getOrderStatusFlagName());
        } else {
            tv_DaiYanShou.setText("");
        }
        // The listener is replaced on each bind, and the anonymous class captures this row's item.
        // A click therefore opens the detail screen with the status name and order id of the order
        // the row currently shows.
        lay_dindanleibiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("--88888--", "点击进入详情");
                Intent intent = new Intent(mContext, OrderDetailNewActivity2.class);
                intent.putExtra("status", item.getOrderStatusFlagName());
                intent.putExtra("orderId", item.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Grid adapter for one order's thumbnails. It uses the position as the item id and reads the
     * list given to its constructor directly, so that list must not be null.
     */
    public class PicAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WaitCheckM.DataBeanX.DataBean.PicListBean> list = new ArrayList<>();
        private Context context;

        public PicAdapter(Context context, List<WaitCheckM.DataBeanX.DataBean.PicListBean> list) {
            this.context = context;
            this.list = list;
            this.inflater = LayoutInflater.from(context);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh item view. Glide loads the small image only when its URL
            // is non-empty; otherwise the image keeps what the layout defines. A failed load shows
            // the sanlanxian image.
            View view = inflater.inflate(R.layout.wait_order_gridview_item, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_waitOrder);

            if (!TextUtils.isEmpty(list.get(position).getSmallImgUrl())) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.sanlanxian)
                        .error(R.mipmap.sanlanxian)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(list.get(position).getSmallImgUrl())
                        .apply(options)
                        .into(imageView);
            }

            return view;
        }
    }
}
