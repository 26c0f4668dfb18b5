/*
 * Shows the recharge amounts as a grid of tiles sized from the screen width. A tile whose item has
 * check 1 gets a check image and a coloured background. A tap only reports the amount and position
 * to the host through MoneyAdapterListener. The check flags live on the items, and setHuanYuan
 * resets them all to 0 and redraws.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.RechargeDataM;
import com.ixreren.antworker.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends BaseAdapter {

    private List<RechargeDataM.ObjectBean.ChargeListBean> list = new ArrayList<>();
    private MoneyAdapter.MoneyAdapterListener mListener;
    private Context context;

    public interface MoneyAdapterListener{
        void setMoney(String amount,int i);
    }

    public MoneyAdapter(Context context,MoneyAdapter.MoneyAdapterListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    /**
     * Appends without clearing, so calling it twice shows the amounts twice.
     */
    public  void addList(List<RechargeDataM.ObjectBean.ChargeListBean> datas){
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void setHuanYuan(){
        for(int i=0;i<list.size();i++){
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id follows the slot, not the amount.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if(view == null){
            // Inflated with a null parent, so the XML root's layout params are not applied; the
            // tile's size is set in code below.
            view = LayoutInflater.from(context).inflate(R.layout.item_chongzhi,null);
        }
        TextView tv_XiangMu = (TextView)view.findViewById(R.id.item_xiangmu);
        ImageView iv_Check = (ImageView)view.findViewById(R.id.iv_check);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();

        // Two tiles per row share the width left after 75 dp. For example, if 75 dp is 225 pixels
        // on a 1080-pixel screen, each tile is (1080 - 225) / 2 = 427 pixels wide and 70 dp tall.
        int viewWidth = (width-CommonUtil.dip2px(context,75))/2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, CommonUtil.dip2px(context,70));
        tv_XiangMu.setLayoutParams(params);
        tv_XiangMu.setText(list.get(i).getAmount() + "元");
        tv_XiangMu.setTextColor(context.getResources().getColor(R.color.black));
        // The listener is set again on each bind so it reports this position, not the one a reused
        // view held before.
        tv_XiangMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mListener.setMoney(list.get(i).getAmount(),i);
            }
        });
        // check 1 draws the selected look. Any other value draws the plain look, which also
        // removes a selected look left on a reused view.
        if( list.get(i).getCheck()==1){
            iv_Check.setImageResource(R.mipmap.dui_luse);
            tv_XiangMu.setBackgroundResource(R.drawable.bg_cheng);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.White));
        }else{
            iv_Check.setImageResource(R.mipmap.duihao_hui);
            tv_XiangMu.setBackgroundResource(R.drawable.bg_zhu);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.black));
        }


        return view;
    }
}
