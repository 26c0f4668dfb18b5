/*
 * Renders order rows for a list: address, store, status label, a time label and value, price, and
 * an optional tip tag. getView inflates the layout id given to the constructor only for new rows,
 * keeps the looked-up views in a ViewHolder tag, and rebinds the text fields on every call so
 * recycled rows show the current order. The numeric order status picks the status label's
 * background and text color. The status-name text alone decides whether the label is shown. The
 * data list is read by position on each call and is not copied.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.RoundImageView;
import com.ixreren.antworker.yijia.model.OrderListYIjiaM;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class YijiaOrderNewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * datas is read by position on every getView call. layoutId is the row layout that getView
     * inflates.
     */
    int layoutId;
    List<OrderListYIjiaM.DataBean.MyOrderListBean> datas;
    /**
     * Tag passed to the constructor and stored unchanged.
     */
    private String type;

    /**
     * 外部点击事件
     */
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    /**
     * Starts false and changes only through setMasterWdorder.
     */
    private boolean isMasterWdorder = false;

    public void setMasterWdorder(boolean masterWdorder) {
        isMasterWdorder = masterWdorder;
    }

    /**
     * Stores the list reference and builds the inflater once from the given context, so getView
     * does not fetch one per row.
     */
    public YijiaOrderNewAdapter(Context context, int layoutId, List<OrderListYIjiaM.DataBean.MyOrderListBean> datas,String type) {
        super();
        this.type=type;
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Size and items come from the list at call time. The position also serves as the item id.
     */
    @Override
    public int getCount() {
        return this.datas.size();
    }

    @Override
    public Object getItem(int i) {
        return this.datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and views are looked up only for a new row. A recycled
        // convertView already carries its holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.workStartTime = convertView.findViewById(R.id.workStartTime);
            holder.timeName = convertView.findViewById(R.id.timeName);
            holder.work_address = convertView.findViewById(R.id.work_address);
            holder.statusName = convertView.findViewById(R.id.statusName);
            holder.order_price = convertView.findViewById(R.id.order_price);
            holder.storeName = convertView.findViewById(R.id.storeName);
            holder.descrite_view = convertView.findViewById(R.id.descrite_view);

            // buttom_layout2 is kept as buttonLayout. buttom_layout is the strip that holds the
            // tip tag filled below.
            holder.buttonLayout = convertView.findViewById(R.id.buttom_layout2);
            holder.buttom_layout= convertView.findViewById(R.id.buttom_layout);


            // Storing the holder as the tag is what lets the else branch recover it when the view
            // is reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Address, status name and store name are copied straight from the item at this position.
        holder.work_address.setText(datas.get(position).getAddress());
        holder.statusName.setText(datas.get(position).getStatusName());
        holder.storeName.setText(datas.get(position).getStoreName());

        // Time label and value are set only when non-null. A null value clears the field so a
        // reused row shows nothing from the earlier row.
        if(datas.get(position).getTimeName()!=null){
            holder.timeName.setText(datas.get(position).getTimeName()+":");
        }else{
            holder.timeName.setText("");
        }

        if( datas.get(position).getTimeValue()!=null){
            holder.workStartTime.setText( datas.get(position).getTimeValue());
        }else{
            holder.workStartTime.setText("");
        }


        // Price rule: null or empty clears the field. The exact string "待确认" is shown unchanged.
        // Any other value gets a "￥" prefix, so "150.00" shows as "￥150.00".
        if(datas.get(position).getPrice()!=null&& !datas.get(position).getPrice().equals("")){
            if(datas.get(position).getPrice().equals("待确认")){
                holder.order_price.setText( datas.get(position).getPrice());
            }else{
                holder.order_price.setText( "￥"+datas.get(position).getPrice());
            }

        }else{
            holder.order_price.setText( "");
        }

        // A non-empty tip replaces whatever the strip held with one inflated layout_textview tag,
        // white text on button_backgroud_red. No tip just empties the strip, so a row never shows
        // more than one tag.
        if(datas.get(position).getTip()!=null&& !datas.get(position).getTip().equals("")){
            holder.buttom_layout.removeAllViews();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_textview, null);
            TextView textView=(TextView) view.findViewById(R.id.tag_textview);
            textView.setText(datas.get(position).getTip());
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.button_backgroud_red);
            holder.buttom_layout.addView(view);
        }else{
            holder.buttom_layout.removeAllViews();
        }

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_image_icon)
                .error(R.mipmap.default_image_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // A non-null orderStatus is parsed as an int. Integer.parseInt throws
        // NumberFormatException for non-numeric text, and that exception leaves getView.
        if (datas.get(position).getOrderStatus() != null) {
            holder.statusName.setVisibility(View.VISIBLE);
            int num = Integer.parseInt(datas.get(position).getOrderStatus());
            // Codes map to three styles. buttonr_red_bg with Red: 100, 240, 250, 300, 310, 400,
            // 500, 540, 545, 560, 570, 580 and 600. buttonr_blue_bg with blue: 110, 220, 230, 410,
            // 420, 430, 510, 520, 530 and 550. buttonr_black_bg with black: 800 and 999. For
            // example, "420" gives the blue style.
            switch (num) {
                case 100:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 110:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 220:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 230:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 240:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 250:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 300:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 310:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 400:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 410:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 420:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 430:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 500:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 510:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 520:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 530:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 540:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 545:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 550:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 560:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 570:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 580:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 600:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 800:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_black_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case 999:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_black_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                // Any other code changes neither background nor color, so the label keeps the
                // style from the last time this view was bound.
                default:
                    break;
            }

        }else{
            // A null orderStatus hides the label and skips restyling, but the status-name check
            // below makes the final visibility decision.
            holder.statusName.setVisibility(View.GONE);
        }

        // This check runs after the status block and overrides its visibility choice, so only a
        // non-empty status name shows the label. orderStatus "100" with an empty name ends GONE. A
        // name with a null orderStatus ends VISIBLE, keeping its previous style.
        if( datas.get(position).getStatusName()!=null&&!datas.get(position).getStatusName().equals("")){
            holder.statusName.setVisibility(View.VISIBLE);
        }else{
            holder.statusName.setVisibility(View.GONE);
        }

        return convertView;
    }
    /**
     * Holds a row's looked-up views so getView avoids findViewById calls when a row is recycled.
     */
    class ViewHolder {
        public TextView tv_order_id;
        public RoundImageView imageView;
        public TextView work_address;
        public TextView statusName;//状态
        public TextView order_price;//金额
        public TextView workStartTime;
        public TextView timeName;//时间名称
        public TextView descrite_view;
        public MyLinearLayout buttom_layout;
        public TextView storeName;
        public TextView image_size;
        public LinearLayout buttonLayout;
    }


    /**
     * Callback contract for row actions: onClickDelte takes an order id string and onClickEdite
     * takes an AccountWageBean.
     */
    public interface MyOnclicklistener {
        void onClickDelte(String orderId);

        void onClickEdite(AccountWageBean masterWageListM);
    }
}
