/*
 * Fills each row of a list of masters from a MasterListM.DataBean: name, rating, counts, price, a
 * one-to-five star bar, a personal or team badge, a select button whose text follows the item's
 * operation flag, and a head image loaded through Glide. The row's click targets dial the master's
 * phone, open MasterDetailActivity, pass the item to the host's MyOnclicklistener, and fold or
 * unfold the price block. The host must call setQuoteType before rows are bound, because convert
 * reads that value for every row. It must also set the listener before a select tap can reach it.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MasterDetailActivity;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class MasterSelectAdapter extends CommonAdapter<MasterListM.DataBean> {
    /**
     * Host callback for the select button. It is called only when the tapped item's btnClick is
     * "true".
     */
    private MyOnclicklistener myOnclicklistener;
    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public MasterSelectAdapter(Context context, int layoutId, List<MasterListM.DataBean> datas) {
        super(context, layoutId, datas);

    }

    /**
     * Quote mode shared by all rows. The value "2" makes each row fill its grid with the item's
     * priceItem list.
     */
    private String quoteType;




    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    /**
     * Called for each visible row, and the holder's views may still show an earlier item. For that
     * reason the VIP, star, badge and select views below are set in both their shown and hidden
     * states.
     */
    @Override
    public void convert(ViewHolder holder, final MasterListM.DataBean item) {

        holder.setText(R.id.master_item_name, item.getName());
        holder.setText(R.id.positiveRating_item, item.getPositiveRating()+"分");
        holder.setText(R.id.orderQuantity_item, "已接:"+item.getOrderQuantity()+"单");
        holder.setText(R.id.hzcs_item, "合作:"+item.getHzcs()+"次");
        holder.setText(R.id.price_item, "￥:"+item.getPrice());
        final LinearLayout money_layout = (LinearLayout)holder.getView(R.id.money_layout);
        final TextView master_location = (TextView)holder.getView(R.id.master_location);
        ImageView vipflage = (ImageView)holder.getView(R.id.vipflage);
        // vipFlag "1" shows the badge, and any other value hides it.
        if(item.getVipFlag().equals("1")){
            vipflage.setVisibility(View.VISIBLE);
        }else {
            vipflage.setVisibility(View.GONE);
        }

        ImageView iv_1 = (ImageView)holder.getView(R.id.iv_1);
        ImageView iv_2 = (ImageView)holder.getView(R.id.iv_2);
        ImageView iv_3 = (ImageView)holder.getView(R.id.iv_3);
        ImageView iv_4 = (ImageView)holder.getView(R.id.iv_4);
        ImageView iv_5 = (ImageView)holder.getView(R.id.iv_5);
        // Every star starts grey, so a reused row keeps no lit star from its earlier item.
        iv_1.setImageResource(R.mipmap.star_hui);
        iv_2.setImageResource(R.mipmap.star_hui);
        iv_3.setImageResource(R.mipmap.star_hui);
        iv_4.setImageResource(R.mipmap.star_hui);
        iv_5.setImageResource(R.mipmap.star_hui);
        //按好评分数点亮星星
        String doubleStar = item.getPositiveRating();
        // The rating string must parse as a number, or parseDouble throws. Math.rint rounds to the
        // nearest whole number and picks the even one on a tie: "4.6" gives 5 red stars, "3.5"
        // gives 4 and "2.5" gives 2. A result outside 1 to 5, such as 0, leaves all five stars
        // grey.
        double nums = Double.parseDouble(doubleStar);
        int numRating = (int)Math.rint(nums);
        Log.i("obj+++++nums           ",numRating+"");
        if(numRating == 1){
            iv_1.setImageResource(R.mipmap.star_hong);
        }
        if(numRating == 2){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
        }
        if(numRating == 3){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
        }
        if(numRating == 4){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
        }
        if(numRating == 5){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hong);
        }


        TextView showType = (TextView)holder.getView(R.id.master_type);

        // Type "gr" gets the blue personal badge. Every other type value gets the red team badge.
        if(item.getType().equals("gr")){
            holder.setText(R.id.master_type,"个人");
            showType.setBackgroundResource(R.drawable.bg_index_backgroud_blue);
        }else {
            holder.setText(R.id.master_type,"团队");
            showType.setBackgroundResource(R.drawable.bg_index_backgroud_red);
        }

        TextView master_select = (TextView) holder.getView(R.id.master_select);
//      如果已经选择了，此处显示为取消选择 ，
        if(item.getOperation().equals("1")){
            master_select.setText("取消选择");
            master_select.setBackgroundResource(R.drawable.button_backgroud_red);
//          如果没有选择，此处显示为选择该师傅
        }else {
            master_select.setText("选择该师傅");
            master_select.setBackgroundResource(R.drawable.button_backgroud_green2);
        }



        HexagonImageView iv_Image = (HexagonImageView) holder.getView(R.id.ploygonImage_master);

        // DiskCacheStrategy.ALL keeps both the downloaded image and its cropped form on disk. The
        // default head shows while the image loads and also when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head) // loading img
                .error(R.mipmap.defualt_head)  //loading error img
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide ties the request to the adapter's context. into() replaces any load still pending
        // on a reused image view.
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(options)
                .into(iv_Image);


        //点击电话
        holder.setOnClickListener(R.id.tel_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+item.getTel()));
                mContext.startActivity(intent);
            }
        });

        //点击选择
        holder.setOnClickListener(R.id.master_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnClick is a string flag. Only exactly "true" hands the item to the host;
                // anything else shows a toast asking the user to undo the current choice first.
                if(item.getBtnClick().equals("true")){
                    myOnclicklistener.onClickEdite(item);
                }else {
                    ToastUtil.show(mContext,"你已选择师傅，请先撤销选中的师傅，再做选择");
                }
            }
        });

        //点击跳转到师傅详情
        holder.setOnClickListener(R.id.master_detail_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The detail screen gets the worker id and type, "join" as type2, and empty
                    // orderId, organCode and quoteType.
                    Intent intent11 = new Intent(mContext,MasterDetailActivity.class);
                    intent11.putExtra("workid",item.getWorkerId());
                    intent11.putExtra("orderId","");
                    intent11.putExtra("type",item.getType());//个人还是团队
                    intent11.putExtra("type2","join");//来自加盟
                    intent11.putExtra("organCode","");//加盟团队code
                    intent11.putExtra("quoteType","");//按点或按次
                    mContext.startActivity(intent11);
                }catch (Exception e){
                    // Any exception from building or starting the intent is printed and swallowed,
                    // so a failed start leaves the list as it is.
                    e.printStackTrace();
                }
            }
        });

        //报价明细列表
        if(quoteType.equals("2")){
            // The grid gets a new MasterGridviewAdapter on each bind, so a reused row shows the
            // current item's price items.
            MyGridView gridView = (MyGridView)holder.getView(R.id.gridView);
            MasterGridviewAdapter adapter = new MasterGridviewAdapter(mContext,R.layout.item_master_grid,item.getPriceItem());
            gridView.setAdapter(adapter);
        }

        //显示隐藏区域标签
        if(item.getAreaTag() != null&&item.getAreaTag().equals("1")){master_location.setVisibility(View.VISIBLE);}else {master_location.setVisibility(View.GONE);}

//        点击报价显示隐藏
        holder.getView(R.id.baojia_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the price block. The shown or hidden state lives on the row's
                // view, not on the item.
                if(money_layout.getVisibility()==View.VISIBLE){
                    money_layout.setVisibility(View.GONE);

                }else {
                    money_layout.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Host-side callbacks. onClickEdite receives the whole item when its select button is tapped.
     */
    public interface MyOnclicklistener{
        void onClickEdite(MasterListM.DataBean item);   //选择师傅
        void onClickDelte(String id);               //取消选择
    }

}
