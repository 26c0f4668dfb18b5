/*
 * Fills the tiles of a status grid for sender desk items; each tile shows a name, a count, a
 * new-order count prefixed with a plus sign and an icon picked by icon name. A count of exactly 0
 * hides the count view, while a new-order count of 0 only blanks its text. The divider line is
 * hidden at positions 2 and 5.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.HomeBean;
import com.zhy.base.adapter.ViewHolder;

import java.util.List;

public class IndexStatuAdapter extends CommonAdapter2<HomeBean.SenderDesktop> {

    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public IndexStatuAdapter(Context context, int layoutId, List<HomeBean.SenderDesktop> datas) {
        super(context, layoutId, datas);
    }



    @Override
    public void setmDatas(List<HomeBean.SenderDesktop> mDatas) {
        super.setmDatas(mDatas);
    }

    @Override
    public void convert(int position, ViewHolder holder, HomeBean.SenderDesktop item) {
        final TextView order_statu = holder.getView(R.id.order_statu);
        order_statu.setText(item.getItemName());

        TextView orderCount = holder.getView(R.id.orderCount);
        // Counts arrive as strings and are compared as text with 0.
        if(item.getCount().equals("0")){
            orderCount.setText("");
            orderCount.setVisibility(View.GONE);
        }else{
            orderCount.setText(item.getCount());
            orderCount.setVisibility(View.VISIBLE);
        }


        TextView neworderCount = holder.getView(R.id.neworderCount);
        if(item.getOrderNewCount().equals("0")){
            // Unlike the total count, this view stays visible with empty text; a value of 3 shows
            // as +3.
            neworderCount.setText("");
        }else{
            neworderCount.setText("+"+item.getOrderNewCount());
        }
        View line_view = holder.getView(R.id.line_view);

        // Positions 2 and 5 hide the line and every other position shows it, so a recycled tile
        // never keeps the wrong state.
        if (position == 2||position == 5){
            line_view.setVisibility(View.GONE);
        }else {
            line_view.setVisibility(View.VISIBLE);
        }
        ImageView icon_image =   holder.getView(R.id.icon_image);
        // The icon checks are independent ifs. A name that matches none of them leaves the
        // background unchanged, which on a recycled tile can be the icon of its previous item.
        if (item.getIconName().equals("homepage_xd")){
            icon_image.setBackgroundResource(R.mipmap.xd);
        }
        if(item.getIconName().equals("homepage_dfb")){
            icon_image.setBackgroundResource(R.mipmap.dfb);
        }
        if(item.getIconName().equals("homepage_dxzsf")){
            icon_image.setBackgroundResource(R.mipmap.homepage_dxzsf);
        }
        if(item.getIconName().equals("homepage_sender_dys")){
            icon_image.setBackgroundResource(R.mipmap.homepage_sender_dys);
        }
        if(item.getIconName().equals("homepage_dpj")){
            icon_image.setBackgroundResource(R.mipmap.homepage_dpj);
        }
        if(item.getIconName().equals("homepage_wsm")){
            icon_image.setBackgroundResource(R.mipmap.homepage_wsm);
        }
    }


    public interface MyOnclicklistener {
        public void onClickDelte(int position);
    }
}
