/*
 * Backs a list of call-card packages where the user picks one. Each row shows a call count and a
 * price. Tapping a row sets that item's check flag to 1, clears every other flag, and reports the
 * chosen count and amount through IntegralAdapterListener. Rows take their selected look from the
 * check flag on each item, so the state lives in the data rather than the views, and
 * notifyDataSetChanged redraws all rows after any change. addList appends items, and setHuanYuan
 * clears every selection.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MobileNumDataM;
import com.ixreren.antworker.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    /**
     * Items own the selection state through their check field; 1 means selected, and any other
     * value draws as unselected.
     */
    private List<MobileNumDataM.ObjectBean.CallcardListBean> list = new ArrayList<>();
    private Context context;

    public void addList(List<MobileNumDataM.ObjectBean.CallcardListBean> datas) {

        list.addAll(datas);

        notifyDataSetChanged();
    }
    private IntegralAdapterListener mListener;
    public IntegralAdapter(Context context,IntegralAdapterListener mListener) {
        this.mListener = mListener;
        this.context = context;
        
    }
    /**
     * Sets every item's check to 0 and redraws, so no row shows as selected; the listener is not
     * called.
     */
    public void setHuanYuan(){
        for (int i = 0; i < list.size(); i++) {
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
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        if(convertView==null){
            // The view is inflated with no parent and reused afterwards, so every binding step
            // below runs on each call, including for recycled views.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_integral_buy,null);
        }
        final TextView tv_XiangMu=(TextView)convertView.findViewById(R.id.item_tv_integral);
        TextView tv_Price = (TextView) convertView.findViewById(R.id.item_tv_price);
        final ImageView iv_Check=(ImageView)convertView.findViewById(R.id.iv_check);
        final FrameLayout lay=(FrameLayout)convertView.findViewById(R.id.lay_frame);


        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();//屏幕的宽度和高度
        int width = display.getWidth();//屏幕宽度
        // Two cells share the screen width after a total 75dp margin. On a 1080-pixel-wide screen
        // where dip2px gives 225 pixels, each cell is (1080 - 225) / 2 = 427 pixels wide and 70dp
        // tall.
        int viewWidth=(width-CommonUtil.dip2px(context,75))/2;
        LinearLayout.LayoutParams params=new
        LinearLayout.LayoutParams(viewWidth, CommonUtil.dip2px(context,70));
        lay.setLayoutParams(params);


        tv_XiangMu.setText(list.get(i).getCallTimes()+"次");
        tv_Price.setText(list.get(i).getAmount()+"元");


        // The listener is replaced on every bind, so it captures this call's position i rather
        // than the position a recycled view was first built for.
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int j = 0; j <list.size() ; j++) {
                    if(j==i){
                        list.get(j).setCheck(1);
                        // Fires only for the tapped row. Tapping an already selected row selects
                        // it again and reports the same values once more.
                        mListener.setIntegral(list.get(i).getCallTimes(),list.get(i).getAmount());
                    }else{
                        list.get(j).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Both branches set the icon and the background, because a recycled view may still show
        // the other state.
        if (list.get(i).getCheck() == 1) {
            iv_Check.setImageResource(R.mipmap.dui_luse);
            lay.setBackgroundResource(R.drawable.bg_cheng);
        } else {
            iv_Check.setImageResource(R.mipmap.duihao_hui);
            lay.setBackgroundResource(R.drawable.bg_qing);
        }
        return convertView;
    }

    public interface IntegralAdapterListener {
        void setMoney(String s);
        void setIntegral(String callTimes,String amount);
    }
}
