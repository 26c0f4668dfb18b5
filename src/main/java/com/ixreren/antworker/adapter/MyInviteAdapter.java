/*
 * Fills ListView rows for work invitations, with each row holding two alternative layouts that get
 * the same data; yaoqingType chooses which one is visible. A row shows the brand, price, dates,
 * address, the selected workers or applicant count, a status derived from disposeStatus, a
 * quote-type tag and a thumbnail of the first attachment. Refuse and agree taps are passed to the
 * MyOnclicklistener, which must be set before those buttons are tapped. Detail and image taps open
 * other screens directly.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.OrderDetailNewActivity3;
import com.ixreren.antworker.model.MyInviteListM;
import com.ixreren.antworker.view.MyLinearLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class MyInviteAdapter extends CommonAdapter<MyInviteListM.DataBean.InviteBean> {

    private MyOnclicklistener myOnclicklistener;

    /**
     * "2" shows the order-taking layout; the default "1" and every other value show the other
     * layout.
     */
    private  String yaoqingType="1";

    private String quoteType;

    public MyInviteAdapter(Context context, int layoutId, List<MyInviteListM.DataBean.InviteBean> datas) {
        super(context, layoutId, datas);

    }

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setYaoqingType(String yaoqingType) {
        this.yaoqingType = yaoqingType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    @Override
    public void convert(ViewHolder holder, final MyInviteListM.DataBean.InviteBean item) {

        TextView name =  holder.getView(R.id.tv_myinvite_name);
        TextView name2 =  holder.getView(R.id.tv_myinvite_name2);
        TextView lookdetail = (TextView)  holder.getView(R.id.tv_lookdetail);
        TextView price = holder.getView(R.id.price);
        TextView price2 = holder.getView(R.id.price2);

        TextView starttime = holder.getView(R.id.tv_myinvite_starttime);
        TextView starttime2 = holder.getView(R.id.tv_myinvite_starttime2);
        TextView endtime = holder.getView(R.id.tv_myinvite_endtime);
        TextView endtime2 = holder.getView(R.id.tv_myinvite_endtime2);
        TextView tv_continuetime = holder.getView(R.id.tv_mybx_cotinuetime);
        TextView location = holder.getView(R.id.tv_myinvite_location);
        TextView location2 = holder.getView(R.id.tv_myinvite_location2);

        TextView refuse = holder.getView(R.id.tv_myinvite_refuse);
        TextView agree = holder.getView(R.id.tv_myinvite_agree);

       LinearLayout jiedan_layout= holder.getView(R.id.jiedan_layout);
       LinearLayout weixin_layout= holder.getView(R.id.weixin_layout);

       if(yaoqingType.equals("2")){

           jiedan_layout.setVisibility(View.VISIBLE);
           weixin_layout.setVisibility(View.GONE);

       }else{

           jiedan_layout.setVisibility(View.GONE);
           weixin_layout.setVisibility(View.VISIBLE);
       }



       LinearLayout li_iteminvite_botton= holder.getView(R.id.li_iteminvite_botton);
       RelativeLayout li_iteninvite_statue= holder.getView(R.id.li_iteninvite_statue);

        TextView tv_iteninvite_muber= holder.getView(R.id.tv_iteninvite_muber);
        TextView tv_iteninvite_statue= holder.getView(R.id.tv_iteninvite_statue);


        // Both name views are filled so that whichever layout is visible is complete; null and
        // empty both give blank.
        if (item.getBrand() != null && !item.getBrand().equals("")) {

            name.setText(item.getBrand());

            name2.setText(item.getBrand());


        } else {

            name.setText("");
            name2.setText("");
        }


        starttime.setText("施工日期："+item.getWorkStartTime());
        starttime2.setText("施工日期："+item.getWorkStartTime());
        endtime.setText(item.getPlanWorkEndTime());


        // The same price text goes to both layouts; an empty or null price shows nothing rather
        // than a bare currency sign.
        if (item.getPrice() != null && !item.getPrice().equals("")) {

            price.setText("￥" + item.getPrice());

            price2.setText("￥" + item.getPrice());


        } else {

            price.setText("");
            price2.setText("");
        }
        location.setText("施工地点："+item.getAddress());
        location2.setText(item.getAddress());

        // This first choice of button visibility can be overridden below by disposeStatus.
        if (item.getInviteContent() != null && !item.getInviteContent().equals("")) {

            li_iteminvite_botton.setVisibility(View.VISIBLE);

        } else {

            li_iteminvite_botton.setVisibility(View.GONE);
        }


       // Selected names are joined with commas, e.g. ["A", "B"] gives "已选:A,B", and the status
       // text offers to change the selection.
       if(item.getSelectedWorkers()!=null&&item.getSelectedWorkers().size()>0){


           String name_str="";



           for(int i=0;i<item.getSelectedWorkers().size();i++){
              if(name_str.equals("")){
                  name_str=item.getSelectedWorkers().get(i);
              }else{
                  name_str=name_str+","+item.getSelectedWorkers().get(i);
              }
           }

           tv_iteninvite_muber.setText("已选:"+name_str);
           tv_iteninvite_statue.setText("修改");



       }else{
           tv_iteninvite_statue.setText("未选择");

           // A non-empty applicant count is shown in black; an empty string shows zero applicants
           // in grey; null hides the status area.
           if (item.getApplyTotal() != null&&!item.getApplyTotal().equals("")) {

               tv_iteninvite_muber.setText("师傅抢单"+item.getApplyTotal()+"人");
               tv_iteninvite_statue.setTextColor(mContext.getResources().getColor(R.color.black));
               li_iteninvite_statue.setVisibility(View.VISIBLE);

           } else {

             if(item.getApplyTotal()!=null&&item.getApplyTotal().equals("")){

                 tv_iteninvite_muber.setText("师傅抢单0人");
                 tv_iteninvite_statue.setTextColor(mContext.getResources().getColor(R.color.gray1));
                 li_iteninvite_statue.setVisibility(View.VISIBLE);


             }else{
                 li_iteninvite_statue.setVisibility(View.GONE);
             }
           }




       }

       // disposeStatus is applied last, so for "0", "1" and "2" it decides the button and status
       // visibility over the earlier branches. "1" and "2" also replace the status text. Any other
       // value keeps what the branches above chose.
       if(item.getDisposeStatus().equals("0")){

           li_iteminvite_botton.setVisibility(View.VISIBLE);
           li_iteninvite_statue.setVisibility(View.GONE);


       }else if(item.getDisposeStatus().equals("1")){

           li_iteminvite_botton.setVisibility(View.GONE);
           li_iteninvite_statue.setVisibility(View.VISIBLE);

           tv_iteninvite_statue.setText("已加入");
           tv_iteninvite_statue.setTextColor(mContext.getResources().getColor(R.color.Green));

       }else if(item.getDisposeStatus().equals("2")){
           li_iteminvite_botton.setVisibility(View.GONE);
           li_iteninvite_statue.setVisibility(View.VISIBLE);

           tv_iteninvite_statue.setText("已拒绝");
           tv_iteninvite_statue.setTextColor(mContext.getResources().getColor(R.color.tTextGray));

       }


        // Refuse and agree pass the same order id and invite-worker value, differing only in the
        // "decline" or "accept" type string.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myOnclicklistener.onClickRefuse(item.getOrderId(),"decline",item.getInviteWorker());


            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myOnclicklistener.onClicTongyi(item.getOrderId(),"accept",item.getInviteWorker());

            }
        });

        lookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderDetailNewActivity3.class);
                // The item's inviteWorker value is sent under the workerInvitationId key.
                intent.putExtra("workerInvitationId", item.getInviteWorker());
                intent.putExtra("orderId", item.getOrderId());
                mContext.startActivity(intent);
            }
        });




        MyLinearLayout buttom_layout = holder.getView(R.id.buttom_layout);
        // Cleared on every bind so that a recycled row never builds up tags; at most one tag view
        // is added per bind.
        buttom_layout.removeAllViews();

       if(item.getQuoteType()!=null){


           View view = LayoutInflater.from(mContext).inflate(R.layout.layout_textview, null);
           TextView textView = view.findViewById(R.id.tag_textview);

           // A quote type other than "1" or "2" still adds the inflated tag view, with its text
           // and background left as the layout defines them.
           if(item.getQuoteType().equals("1")){
               textView.setText("一口价");
               textView.setTextColor(mContext.getResources().getColor(R.color.black));
               textView.setBackgroundResource(R.drawable.button_backgroud_yellow);
           }
           if(item.getQuoteType().equals("2")){
               textView.setText("竞价");
               textView.setTextColor(mContext.getResources().getColor(R.color.white));
               textView.setBackgroundResource(R.drawable.bg_txt_backgroud);

           }
           buttom_layout.addView(view);

       }
       ImageView imageView = holder.getView(R.id.order_imageview);

        ImageView imageView2 = holder.getView(R.id.order_imageview2);


        RequestOptions options = new RequestOptions();
        options.centerCrop().placeholder(R.mipmap.default_image_icon).error
                (R.mipmap.default_image_icon);


        // Rounds the corners with a radius of 20 pixels and caches both the original and the
        // transformed image on disk.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An exception anywhere in this block is printed and the rest of the block is skipped, so
        // the image views keep whatever they had before.
        try {
            if (item.getPics().size() > 0) {

                // Only the first attachment becomes the thumbnail. A non-image first entry loads
                // its temporary URL into both views.
                if (item.getPics().get(0).getFileType().equals("image")) {

                    Glide.with(mContext).load(item.getPics().get(0).getOriginFileUrl())
                            .apply(options1).into(imageView);

                    Glide.with(mContext).load(item.getPics().get(0).getOriginFileUrl())
                            .apply(options1).into(imageView2);
                } else {
                    Glide.with(mContext).load(item.getPics().get(0).getTmpFileUrl())
                            .apply(options1).into(imageView);
                    Glide.with(mContext).load(item.getPics().get(0).getTmpFileUrl())
                            .apply(options1).into(imageView2);
                }
                // The pager gets only the origin URLs of image-type attachments, in order, and
                // opens at the first one; e.g. pics [video, image A, image B] give [A, B].
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int i;
                        List<String> listImage = new ArrayList<>();
                        for (i = 0; i < item.getPics().size(); i++) {
                            if (item.getPics().get(i).getFileType().equals("image")) {
                                listImage.add(item.getPics().get(i).getOriginFileUrl());
                            }
                        }
                        String[] aStrings = new String[listImage.size()];
                        for (i = 0; i < listImage.size(); i++) {
                            aStrings[i] = listImage.get(i);
                        }
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        intent.putExtra("image_urls", aStrings);
                        intent.putExtra("image_index", 0);

                        mContext.startActivity(intent);


                    }
                });
                // Same action as the first thumbnail, so either layout opens the same pager.
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int i;
                        List<String> listImage = new ArrayList<>();
                        for (i = 0; i < item.getPics().size(); i++) {
                            if (item.getPics().get(i).getFileType().equals("image")) {
                                listImage.add(item.getPics().get(i).getOriginFileUrl());
                            }
                        }
                        String[] aStrings = new String[listImage.size()];
                        for (i = 0; i < listImage.size(); i++) {
                            aStrings[i] = listImage.get(i);
                        }
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        intent.putExtra("image_urls", aStrings);
                        intent.putExtra("image_index", 0);

                        mContext.startActivity(intent);

                    }
                });


            } else {
                // With no attachments, both images show the default image and get a no-op
                // listener. This replaces whatever a previous item left on the recycled view.
                Glide.with(mContext).load(R.mipmap.default_image_icon)
                        .apply(options1).into(imageView);
                Glide.with(mContext).load(R.mipmap.default_image_icon)
                        .apply(options1).into(imageView2);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * The type argument from this adapter is always "accept" for onClicTongyi and "decline" for
     * onClickRefuse.
     */
    public interface MyOnclicklistener {
        void onClicTongyi(String id, String type, String workerInvitationId);
        void onClickRefuse(String id, String type, String workerInvitationId);
    }

}
