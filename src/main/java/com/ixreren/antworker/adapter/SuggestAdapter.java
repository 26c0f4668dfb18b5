/*
 * Shows a single-choice list of items, each row with its text and a selected or unselected icon
 * taken from the item's check flag. Tapping a row's top area sets check to 1 on that item and 0 on
 * all others, then redraws so the icons follow. The list passed in is kept rather than copied, and
 * getCurrent returns it so callers can read which item was chosen.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ItemData;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends BaseAdapter{
    private List<ItemData> list = new ArrayList<>();
    private Context context;

    public SuggestAdapter(Context contxt, List<ItemData> data) {
        this.context = contxt;
        this.list = data;
    }

    public List<ItemData> getCurrent() {
        return list;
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
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if(view == null)
        {
            // Inflated with a null parent, so the root's XML layout params are not applied; a
            // reused view gets every field rebound below.
            view = LayoutInflater.from(context).inflate(R.layout.item_connected_service, null);
        }

       TextView tv_Service = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);

        LinearLayout lay_Top = (LinearLayout) view.findViewById(R.id.lay_top);
        tv_Service.setText(list.get(position).getItemContent());

        lay_Top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++)
                {
                    // position is the value captured when this row was last bound; the listener is
                    // replaced on every bind, so it matches the row's current item.
                    if (i == position)
                    {
                        list.get(i).setCheck(1);
                    }else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Both branches set an icon, so a reused row never keeps another item's selection.
        if (list.get(position).getCheck() == 1){
            iv.setImageResource(R.mipmap.icon_pay_insurance_select);
        }else {
            iv.setImageResource(R.mipmap.icon_pay_insurance_unselect);
        }

        return view;
    }
}
