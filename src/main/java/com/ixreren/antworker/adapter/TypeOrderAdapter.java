/*
 * Draws the order filter tabs as labels with counts, each one third of the screen width less a
 * margin. The tab whose check flag is 1 is highlighted. A tap marks only that tab, reports its
 * type to the listener and redraws, while setClear unmarks every tab. addList replaces the whole
 * tab list, which the adapter owns and which starts empty.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.TypeOrderM;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击导航栏：全部、施工前、施工中、验收 的 list适配器
 */
public class TypeOrderAdapter extends BaseAdapter {
    private List<TypeOrderM> list;
    private Context context;
    private TypeOrderAdapterListener listener;

    public TypeOrderAdapter(Context contxt,TypeOrderAdapterListener Listener) {
        this.context = contxt;
        this.listener = Listener;
        // Owned list: addList copies entries into it, so later changes to the caller's list are
        // not seen here.
        list = new ArrayList<>();
    }

    public void addList(List<TypeOrderM> data) {
        list.clear();
        list.addAll(data);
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_xiangmu_info, null);
        }
        TextView tv_XiangMu = (TextView) view.findViewById(R.id.item_xiangmu);

        // Width is (screen width − 40dp) / 3 and height 33dp; e.g. a 1080px screen where 40dp is
        // 120px gives (1080 − 120) / 3 = 320px.
        DensityUtil util = new DensityUtil(context);
        int width = util.getScreenWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width - CommonUtil.dip2px(context, 40)) / 3, CommonUtil.dip2px(context, 33));
        tv_XiangMu.setLayoutParams(params);
        // Types 0 to 4 choose the label, followed by the count in full-width parentheses, e.g.
        // type 2 with num 5 shows "施工中（5）".
        if (list.get(position).getType() == 0) {
            tv_XiangMu.setText("全部（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 1) {
            tv_XiangMu.setText("施工前（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 2) {
            tv_XiangMu.setText("施工中（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 3) {
            tv_XiangMu.setText("待验收（" + list.get(position).getNum() + "）");
        } else if (list.get(position).getType() == 4) {
            tv_XiangMu.setText("已验收（" + list.get(position).getNum() + "）");
        }

        /**
         * 点击监听
         */
        tv_XiangMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == position) {
                        list.get(j).setCheck(1);
                        // The listener is called from inside the loop, once, when j reaches the
                        // tapped position.
                        listener.settype(list.get(position).getType());
                    } else {
                        list.get(j).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        /**
         * 点击切换颜色
         */
        if (list.get(position).getCheck() == 1) {
            tv_XiangMu.setBackgroundResource(R.drawable.ova_switch_cheng);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tv_XiangMu.setBackgroundResource(R.drawable.ova_white_bian);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.Font_2));
        }
        return view;
    }
    /**
     * Unmarks every tab so none is highlighted; settype is not called.
     */
    public void setClear() {
        for (int i = 0; i < list.size(); i++)
        {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }

    public interface TypeOrderAdapterListener
    {
        public void settype(int type);
    }

}
