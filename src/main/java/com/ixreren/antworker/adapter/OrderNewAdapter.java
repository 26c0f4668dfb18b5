/*
 * Turns a list of MyOrderListBean into order-card rows for a ListView, keeping each row's child
 * views in a ViewHolder stored as the view's tag so recycled rows skip the lookups. getView fills
 * the text fields, then rebuilds the tag strip from scratch: the quote-type tag, the "专属" tag when
 * a default worker is set, then one tag per order tag. It also loads the first attachment with
 * Glide and makes that image open ImagePagerActivity with all image attachments. Three values set
 * from outside shape each row: the type string (the value "jiedan" switches price, quote-tag and
 * notice handling), organCode and the isMasterWdorder flag; rows already on screen show a change
 * only once they are redrawn.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.model.OrderTagBean;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class OrderNewAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, not a copy, so additions or removals made by the caller show
     * up in getCount and getView.
     */
    List<MyOrderListBean> datas;
    private LayoutInflater inflater;
    private MyOnclicklistener myOnclicklistener;
    private Context context;
    /**
     * When true, the quote-type tag is built but never added to the tag strip; the "专属" tag and
     * order tags are still shown.
     */
    private boolean   isMasterWdorder = false;
    /**
     * type is compared with equals, so it must be non-null. A null or empty organCode counts as no
     * organisation code.
     */
    private String organCode, type;

    public void setMyOnclicklistener(MyOnclicklistener listener) {
        this.myOnclicklistener = listener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(String orderid);

        void onClickEdite(AccountWageBean aBean);
    }

    /**
     * Leaves organCode null, which the checks in getView treat the same as an empty code.
     */
    public OrderNewAdapter(Context context, int layoutId, List<MyOrderListBean> datas, String type) {
        this.type = type;
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Row layout inflated for each new row; it must contain every id looked up in getView or the
     * holder fields stay null.
     */
    int layoutId;

    public OrderNewAdapter(Context context, int layoutId, List<MyOrderListBean> datas, String type, String organCode) {
        this.type = type;
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.organCode = organCode;
    }

    public void setMasterWdorder(boolean masterWdorder) {
        isMasterWdorder = masterWdorder;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        OrderNewAdapter.ViewHolder holder = null;
        // Children are looked up only when a new row is inflated; a recycled row brings its holder
        // back through getTag, so every field set below must be reset for each row or values from
        // an earlier order remain.
        if (view == null) {
            holder = new OrderNewAdapter.ViewHolder();
            view = inflater.inflate(layoutId, null);
            holder.tv_order_id = (TextView) view.findViewById(R.id.tv_order_id);
            holder.workStartTime = (TextView) view.findViewById(R.id.workStartTime);
            holder.work_address = (TextView) view.findViewById(R.id.work_address);
            holder.statusName = (TextView) view.findViewById(R.id.statusName);
            holder.order_price = (TextView) view.findViewById(R.id.order_price);
            holder.image_size = view.findViewById(R.id.image_size);
            holder.storeName = view.findViewById(R.id.storeName);
            holder.descrite_view = view.findViewById(R.id.descrite_view);
            holder.imageView = view.findViewById(R.id.imageView);
            holder.buttonLayout = (LinearLayout) view.findViewById(R.id.buttom_layout2);

            holder.buttom_layout = (MyLinearLayout) view.findViewById(R.id.buttom_layout);
            view.setTag(holder);
        } else {
            holder = (OrderNewAdapter.ViewHolder) view.getTag();
        }

        holder.tv_order_id.setText((datas.get(position).getOrderId()));
        holder.workStartTime.setText((datas.get(position).getWorkStartTime()));
        holder.work_address.setText((datas.get(position).getAddress()));
        holder.statusName.setText((datas.get(position).getStatusName()));
        // Brand is cleared explicitly when missing so a recycled row does not keep a previous
        // order's store name.
        if (datas.get(position).getBrand() != null && !datas.get(position).getBrand().equals(""))
            holder.storeName.setText(datas.get(position).getBrand());
        else
            holder.storeName.setText("");

        // An exact "0" becomes "￥0.00"; any other value is shown as given after the sign, e.g.
        // "120.5" gives "￥120.5" with no reformatting.
        if (datas.get(position).getPrice() != null && !datas.get(position).getPrice().equals("")) {
            if (datas.get(position).getPrice().equals("0")) {
                holder.order_price.setText(("￥0.00"));
            } else
                holder.order_price.setText(("￥" + datas.get(position).getPrice()));
        } else {
            holder.order_price.setText("");
            // With no price, a "jiedan" row whose quote type is "2" and which has no organCode
            // shows "需报价" instead of a blank price.
            if (type.equals("jiedan") && "2".equals(datas.get(position).getQuoteType()) && (organCode == null || organCode.equals("")))
                holder.order_price.setText("需报价");
        }
        // picNum must be numeric when present, because parseInt throws outside any catch. For
        // example "3" shows "资料(3)", while "0" or null hides the label.
        if (datas.get(position).getPicNum() != null && Integer.parseInt(datas.get(position).getPicNum()) > 0) {
            holder.image_size.setVisibility(View.VISIBLE);
            holder.image_size.setText("资料(" + datas.get(position).getPicNum() + ")");
        } else
            holder.image_size.setVisibility(View.GONE);


        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;  // 屏幕宽（像素）
        int screenHeight = dm.heightPixels;  // 屏幕高（像素）
        Log.i("obj++++   ", "" + screenWidth);
        List<OrderTagBean> orderTags = datas.get(position).getOrderTags();
        int i = 0;

        // Clears tags left by the order this recycled row showed before; without it, tags would
        // pile up on every rebind.
        holder.buttom_layout.removeAllViews();
        // 报价类型标签
        if (datas.get(position).getQuoteType() != null) {

            View viewBrand = LayoutInflater.from(context).inflate(R.layout.layout_textview, null);

            TextView tv = (TextView) viewBrand.findViewById(R.id.tag_textview);
            // In "jiedan" mode the tag is hidden when an organCode is set. Otherwise quote types
            // "1", "2" and "3" each get their own text and colours. Any other value leaves the tag
            // with the layout's default text.
            if (type.equals("jiedan")) {
                if (organCode != null && !organCode.equals(""))
                    tv.setVisibility(View.GONE);
                else {
                    tv.setVisibility(View.VISIBLE);
                    if (datas.get(position).getQuoteType().equals("1")) {
                        tv.setText("一口价");
                        tv.setTextColor(context.getResources().getColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.button_backgroud_yellow);
                    }
                    if (datas.get(position).getQuoteType().equals("2")) {
                        tv.setText("竞价");
                        tv.setTextColor(context.getResources().getColor(R.color.white));
                        tv.setBackgroundResource(R.drawable.bg_txt_backgroud);
                    }
                    if (datas.get(position).getQuoteType().equals("3")) {
                        tv.setText("内部单");
                        tv.setTextColor(context.getResources().getColor(R.color.black));
                        tv.setBackgroundResource(R.drawable.button_backgroud_green);
                    }
                }
            } else {
                // Outside "jiedan", quote types "1" and "2" are both labelled "外部单" in red, and
                // "3" is labelled "内部单" in blue.
                if (datas.get(position).getQuoteType().equals("1") || datas.get(position).getQuoteType().equals("2")) {
                    tv.setText("外部单");
                    tv.setBackgroundResource(R.drawable.buttonr_red_bg);
                    tv.setTextColor(context.getResources().getColor(R.color.Red));
                }
                if (datas.get(position).getQuoteType().equals("3")) {
                    tv.setText("内部单");
                    tv.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    tv.setTextColor(context.getResources().getColor(R.color.blue));
                }
            }
            if (!isMasterWdorder)
                holder.buttom_layout.addView(viewBrand);
        }


        // Adds the "专属" tag only when a default worker id is present and non-empty; it is placed
        // after the quote-type tag.
        if (datas.get(position).getDefaultIdWorker() != null && !datas.get(position).getDefaultIdWorker().equals("")) {
            View viewBrand = LayoutInflater.from(context).inflate(R.layout.layout_textview, null);

            TextView tv = (TextView) viewBrand.findViewById(R.id.tag_textview);
            tv.setText("专属");
            tv.setBackgroundResource(R.drawable.bg_txt_backgroud_blue2);
            holder.buttom_layout.addView(viewBrand);
        }
        // orderTags must be non-null because size() is called on it. Tag ids "116" and "117" get a
        // red background; every other id gets gray.
        for (i = 0; i < orderTags.size(); i++) {
            View viewBrand = LayoutInflater.from(context).inflate(R.layout.layout_textview, null);

            TextView tv = viewBrand.findViewById(R.id.tag_textview);
            tv.setText(orderTags.get(i).getTagName());
            if (orderTags.get(i).getTagId().equals("116")) {
                tv.setBackgroundResource(R.drawable.button_backgroud_red);
            } else if (orderTags.get(i).getTagId().equals("117")) {
                tv.setBackgroundResource(R.drawable.button_backgroud_red);
            } else
                tv.setBackgroundResource(R.drawable.button_gray_bg);
            holder.buttom_layout.addView(viewBrand);
        }


        // Re-reads the image view on every bind, so the Glide loads and click listeners below go
        // to the order_imageview child.
        holder.imageView = (RoundImageView) view.findViewById(R.id.order_imageview);

        RequestOptions options = new RequestOptions().centerCrop();
        // Rounds corners with a radius of 10 pixels and shows the default icon both while loading
        // and when the URL fails. DiskCacheStrategy.ALL keeps both the downloaded data and the
        // transformed image on disk.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.default_image_icon)
                //扔进来的url出现异常时 显示的图片
                .error(R.mipmap.default_image_icon).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Any exception while binding the picture, for example a null pics list or a null file
        // type, is printed, and the rest of the row is still bound.
        try {
            if (datas.get(position).getPics().size() > 0) {
                // A first attachment of type "image" loads from its origin URL; any other type
                // loads from its temporary URL.
                if (datas.get(position).getPics().get(0).getFileType().equals("image"))
                    Glide.with(context).load(datas.get(position).getPics().get(0).getOriginFileUrl()).apply(options1).into(holder.imageView);
                else
                    Glide.with(context).load(datas.get(position).getPics().get(0).getTmpFileUrl()).apply(options1).into(holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Collects only attachments of type "image", so the pager opens at the
                        // first image even when the first attachment is of another type.
                        List<String> listimage = new ArrayList<>();
                        for (int i = 0; i < datas.get(position).getPics().size(); i++) {
                            if (datas.get(position).getPics().get(i).getFileType().equals("image")) {
                                listimage.add(datas.get(position).getPics().get(i).getOriginFileUrl());
                            }


                        }
                        String[] aStrings = new String[listimage.size()];
                        for (int i = 0; i < listimage.size(); i++) {
                            aStrings[i] = listimage.get(i);
                        }
                        // The pager receives the URL array under "image_urls" and its start
                        // position under "image_index".
                        Intent imageIntent = new Intent(context, ImagePagerActivity.class);
                        imageIntent.putExtra("image_urls", aStrings);
                        imageIntent.putExtra("image_index", 0);
                        context.startActivity(imageIntent);

                    }
                });
            } else {
                // Starting a new Glide load replaces any load still attached to this recycled
                // view. The empty listener below replaces a previous row's listener so that a tap
                // no longer opens another order's pictures.
                Glide.with(context).load("").apply(options1).into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // statusCode must parse as an int when present, since this parse is outside the try. Codes
        // not listed keep whatever background and colour the recycled view had.
        if (datas.get(position).getStatusCode() != null) {
            holder.statusName.setVisibility(View.VISIBLE);
            switch (Integer.parseInt(datas.get(position).getStatusCode())) {
                case 70:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_black_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case 210:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));

                    break;

                case 280:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);

                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));

                    break;

                case 300:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_black_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.black));

                    break;

                case 350:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));

                    break;

                case 400:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_red_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.Red));
                    break;
                case 460:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_blue_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.blue));

                    break;
                case 500:
                    holder.statusName.setBackgroundResource(R.drawable.buttonr_black_bg);
                    holder.statusName.setTextColor(context.getResources().getColor(R.color.black));

                    break;
            }

        } else {
            holder.statusName.setVisibility(View.GONE);
        }


        // Runs after the status-code check, so the label's final visibility depends only on
        // whether statusName is non-null.
        if (datas.get(position).getStatusName() != null) {
            holder.statusName.setVisibility(View.VISIBLE);

        } else {
            holder.statusName.setVisibility(View.GONE);

        }

        // The deposit notice row is shown or hidden only in "jiedan" mode; in other modes its
        // visibility is left as inflated or as the recycled row had it.
        if (type.equals("jiedan")) {

            if (datas.get(position).getDepoNotify() != null && !datas.get(position).getDepoNotify().equals("")) {
                holder.buttonLayout.setVisibility(View.VISIBLE);
                holder.descrite_view.setText(datas.get(position).getDepoNotify());
            } else holder.buttonLayout.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        public TextView storeName;
        public TextView descrite_view;
        public LinearLayout buttonLayout;
        public TextView tv_order_id;
        public TextView workStartTime;
        public TextView work_address;
        public TextView statusName;
        public TextView order_price;
        public TextView image_size;
        public com.ixreren.antworker.view.RoundImageView imageView;
        public MyLinearLayout buttom_layout;
    }
}
