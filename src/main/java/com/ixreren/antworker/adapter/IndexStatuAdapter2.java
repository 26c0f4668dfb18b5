/*
 * Fills the status grid tiles for taker desk items the same way as IndexStatuAdapter: a name, a
 * total count hidden at 0, a new-order count with a plus prefix, a divider hidden at positions 2
 * and 5 and an icon chosen by icon name. Icon selection runs inside a try block that prints and
 * swallows any exception. A failure there leaves the tile without a new icon and does not end the
 * bind.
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

public class IndexStatuAdapter2 extends CommonAdapter2<HomeBean.TakerDesktop> {

    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public IndexStatuAdapter2(Context context, int layoutId, List<HomeBean.TakerDesktop> datas) {
        super(context, layoutId, datas);
    }



    @Override
    public void setmDatas(List<HomeBean.TakerDesktop> mDatas) {
        super.setmDatas(mDatas);
    }



    @Override
    public void convert(int position, ViewHolder holder, HomeBean.TakerDesktop item) {
        final TextView order_statu = holder.getView(R.id.order_statu);
        order_statu.setText(item.getItemName());

        TextView orderCount = holder.getView(R.id.orderCount);
        if(item.getCount().equals("0")){
            orderCount.setText("");
            orderCount.setVisibility(View.GONE);
        }else{
            orderCount.setText(item.getCount());
            orderCount.setVisibility(View.VISIBLE);
        }


        TextView neworderCount = holder.getView(R.id.neworderCount);
        // A value of 0 leaves the view visible with empty text; 7 shows as +7.
        if(item.getOrderNewCount().equals("0")){
            neworderCount.setText("");
        }else{
            neworderCount.setText("+"+item.getOrderNewCount());
        }
        View line_view = holder.getView(R.id.line_view);

        // Both branches set the line's visibility, so a recycled tile is always reset.
        if (position == 2||position == 5){
            line_view.setVisibility(View.GONE);
        }else {
            line_view.setVisibility(View.VISIBLE);
        }
        ImageView icon_image =   holder.getView(R.id.icon_image);
        // If getIconName returns null, the first equals throws a NullPointerException, which the
        // catch prints instead of letting it escape convert.
        try {


                        // Each name is tested on its own, and a name that matches none of them
                        // keeps the existing background.
                        if (item.getIconName().equals("homepage_dqd")){
                           icon_image.setBackgroundResource(R.mipmap.homepage_dqd);
                        }
                        if(item.getIconName().equals("homepage_djd")){
                           icon_image.setBackgroundResource(R.mipmap.homepage_djd);
                        }
                        if(item.getIconName().equals("homepage_yysm")){
                            icon_image.setBackgroundResource(R.mipmap.homepage_yysm);
                        }
                        if(item.getIconName().equals("homepage_dsg")){
                            icon_image.setBackgroundResource(R.mipmap.homepage_dsg);
                        }
                        if(item.getIconName().equals("homepage_sqys")){
                            icon_image.setBackgroundResource(R.mipmap.homepage_sqys);
                        }
                if(item.getIconName().equals("homepage_taker_dys")){
                    icon_image.setBackgroundResource(R.mipmap.homepage_taker_dys);
                }
                if(item.getIconName().equals("homepage_dpj")){
                    icon_image.setBackgroundResource(R.mipmap.homepage_dpj);
                }
                // Some names map to drawables with other names: homepage_smcs uses homepage_wsm,
                // and homepage_yqd uses my_yaoqing_icon.
                if(item.getIconName().equals("homepage_smcs")){
                    icon_image.setBackgroundResource(R.mipmap.homepage_wsm);
                }
                if(item.getIconName().equals("homepage_yqd")){
                    icon_image.setBackgroundResource(R.mipmap.my_yaoqing_icon);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public interface MyOnclicklistener {
        public void onClickDelte(int position);
    }
}
