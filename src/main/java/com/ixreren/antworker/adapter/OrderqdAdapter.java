/*
 * A list adapter that binds each MyOrderListBean to an order row. The row gets the id, service
 * time, address, status and a brand/type/city line, plus a price or quote text. It also gets a
 * badge strip holding the quote-type badge, the exclusive badge and the order tags, and a
 * thumbnail of the first attachment that opens the image pager. A status-colored label and a
 * deposit notice are shown too. isMasterWdorder only affects whether the quote-type badge is
 * added.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.model.OrderTagBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class OrderqdAdapter extends CommonAdapter<MyOrderListBean> {


    public OrderqdAdapter(Context context, int layoutId,
                          List<MyOrderListBean> datas)
    {
        super(context, layoutId, datas);

    }

    /**
     * Stored by the setter; convert does not call it.
     */
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    /**
     * When true, the quote-type badge is built but not added to the strip.
     */
    private boolean isMasterWdorder = false;

    public void setMasterWdorder(boolean masterWdorder) {
        isMasterWdorder = masterWdorder;
    }

    @Override
    public void convert(final ViewHolder holder, final MyOrderListBean item)
    {

        // Any exception while binding is printed and stops the rest of this row's binding, so
        // later fields keep whatever the recycled view held.
        try {
            holder.setText(R.id.tv_order_id, item.getOrderId());///订单编号
            holder.setText(R.id.workStartTime, item.getWorkStartTime());//服务时间
            holder.setText(R.id.work_address, item.getAddress());//订单地址
            holder.setText(R.id.statusName, item.getStatusName());
            // With brand "A", order type "B" and city "C" the line reads "A-B-C"; a null or empty
            // brand gives "B-C".
            if(item.getBrand() != null && !item.getBrand().equals("")){
                holder.setText(R.id.storeName, item.getBrand() + "-" + item.getOrderType() + "-" + item.getCityName());
            }else{
                holder.setText(R.id.storeName, item.getOrderType() + "-" + item.getCityName());
            }

            // A non-empty price shows with the ￥ prefix; otherwise the text is cleared and
            // replaced by "需报价" only when quoteType is "2".
            if(item.getPrice() != null && !item.getPrice().equals("")){
                holder.setText(R.id.order_price, "￥" + item.getPrice());
            }else{
                holder.setText(R.id.order_price, "");
                if(item.getQuoteType().equals("2")){
                    holder.setText(R.id.order_price, "需报价");
                }
            }

            final TextView imageSize = holder.getView(R.id.image_size);

            LinearLayout buttonLayout = holder.getView(R.id.buttom_layout2);

            // picNum is parsed as an int; the count label appears only above 0, and a non-numeric
            // value throws into the outer catch.
            if(item.getPicNum() != null && Integer.parseInt(item.getPicNum()) > 0){
                imageSize.setVisibility(View.VISIBLE);
                imageSize.setText("资料(" + item.getPicNum() + ")");
            }else{
                imageSize.setVisibility(View.GONE);
            }

            List<OrderTagBean> orderTags = item.getOrderTags();


            LinearLayout buttom_layout = holder.getView(R.id.buttom_layout);
            // Rows are recycled, so the strip is emptied before badges are added; without this,
            // badges from earlier items would pile up.
            buttom_layout.removeAllViews();
            // The badge is always created; quoteType "1", "2" or "3" sets its text and colors, and
            // any other value leaves it blank but still added.
            TextView textView1 = new TextView(mContext);
            if(item.getQuoteType().equals("1")){
                textView1.setText("一口价");
                textView1.setTextColor(mContext.getResources().getColor(R.color.black));
                textView1.setBackgroundResource(R.drawable.button_backgroud_yellow);
            }
            if(item.getQuoteType().equals("2")){
                textView1.setText("需报价");
                textView1.setTextColor(mContext.getResources().getColor(R.color.white));
                textView1.setBackgroundResource(R.drawable.bg_txt_backgroud);
            }

            if(item.getQuoteType().equals("3")){
                textView1.setText("内部单");
                textView1.setTextColor(mContext.getResources().getColor(R.color.black));
                textView1.setBackgroundResource(R.drawable.button_backgroud_green);
            }
            textView1.setTextSize(8);
            textView1.setGravity(Gravity.CENTER);
            textView1.setPadding(10,2,10,8);
            LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout1.setMargins(10,0,10,0);
            textView1.setLayoutParams(layout1);
            if(!isMasterWdorder){
                buttom_layout.addView(textView1);
            }

            // Any non-null defaultIdWorker adds the "专属" badge after the quote badge.
            if(item.getDefaultIdWorker() != null) {
                TextView textView2 = new TextView(mContext);
                textView2.setText("专属");
                textView2.setTextColor(mContext.getResources().getColor(R.color.white));
                textView2.setBackgroundResource(R.drawable.bg_txt_backgroud_blue2);
                textView2.setTextSize(8);
                textView2.setGravity(Gravity.CENTER);
                textView2.setPadding(10, 2, 10, 8);
                LinearLayout.LayoutParams layout12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout12.setMargins(10, 0, 10, 0);
                textView2.setLayoutParams(layout12);
                buttom_layout.addView(textView2);
            }

            // Tags are appended in list order after the fixed badges; tag id "116" gets the red
            // background and all others grey, and a null tag list throws into the outer catch.
            for (int i = 0; i < orderTags.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(8);
                textView.setText(orderTags.get(i).getTagName());
                if(orderTags.get(i).getTagId().equals("116")){
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                }else{
                    textView.setBackgroundResource(R.drawable.button_gray_bg);
                }
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(10, 2, 10, 8);
                buttom_layout.addView(textView);
            }



            ImageView imageView = holder.getView(R.id.order_imageview);

            RequestOptions options3 = new RequestOptions()
                    .centerCrop()

                    .placeholder(R.mipmap.default_image_icon)
                    .error(R.mipmap.default_image_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            // A separate try, so a failure while loading the thumbnail still lets the status color
            // and deposit notice below be bound.
            try {
            if(item.getPics().size() > 0)
            {
                // The thumbnail uses the first attachment: type "image" loads its origin URL, any
                // other type loads its tmp URL.
                if(item.getPics().get(0).getFileType().equals("image"))
                {
                    Glide.with(mContext).load(item.getPics().get(0).getOriginFileUrl()).apply(options3).into(imageView);
                }else
                {
                    Glide.with(mContext).load(item.getPics().get(0).getTmpFileUrl()).apply(options3).into(imageView);
                }
                // On tap, only "image" attachments are collected; pics [image a, video v, image b]
                // give ["a", "b"], and the pager opens at index 0.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> listImage = new ArrayList<>();
                        for(int i = 0; i < item.getPics().size();i++)
                        {
                            if(item.getPics().get(i).getFileType().equals("image"))
                            {
                                listImage.add(item.getPics().get(i).getOriginFileUrl());
                            }
                        }
                        String[] aStrings = new String[listImage.size()];
                        for(int i = 0; i < listImage.size();i++)
                        {
                            aStrings[i] = listImage.get(i);
                        }

                        Intent intent1 = new Intent(mContext, ImagePagerActivity.class);
                        intent1.putExtra("image_urls", aStrings);
                        intent1.putExtra("image_index", 0);
                        mContext.startActivity(intent1);
                    }
                });
            }else{
                Glide.with(mContext).load("").apply(options3).into(imageView);
                // Sets a do-nothing listener so a recycled row does not keep the previous order's
                // pager click.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            TextView statusName = holder.getView(R.id.statusName);
            // background colour of the status label by order status code
            switch (Integer.parseInt(item.getStatusCode())) {
                case 70:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud_red);
                    break;
                case 210:
                    // For 210 the label is red only when a deposit notice is present, matching the
                    // notice row shown below.
                    if(item.getDepoNotify() != null && !item.getDepoNotify().equals("")){
                        statusName.setBackgroundResource(R.drawable.bg_txt_backgroud_red);
                    }else{
                        statusName.setBackgroundResource(R.drawable.bg_txt_backgroud);
                    }

                    break;
                case 280:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud);
                    break;
                case 300:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud_gray);
                    break;
                case 350:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud);
                    break;
                case 400:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud_red);
                    break;
                case 460:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud_red);
                    break;
                case 500:
                    statusName.setBackgroundResource(R.drawable.bg_txt_backgroud_gray);
                    break;
                default:
                    break;

            }

            // The notice row and its text appear only for a non-null, non-empty depoNotify;
            // otherwise the row is hidden so a recycled row does not show an old notice.
            if(item.getDepoNotify() != null && !item.getDepoNotify().equals("")){
                buttonLayout.setVisibility(View.VISIBLE);
                holder.setText(R.id.descrite_view, item.getDepoNotify());
            }else{
                buttonLayout.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Callbacks for editing a wage entry and deleting by id; convert does not invoke them.
     */
    public  interface MyOnclicklistener
    {
        void onClickEdite(AccountWageBean accountWageBean);
        void onClickDelte(String id);
    }
}
