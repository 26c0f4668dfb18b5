package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.SortModel;

import java.util.List;

/**
 * Brand list sorted by initial letter. The first brand of each letter shows the letter above it,
 * and the letter index uses the section lookups to jump and to follow scrolling.
 */
public class SlidePinpaiAdapter extends BaseAdapter {
    private List<SortModel> list;
    private Context context;

    /**
     * Keeps the caller's list, so filtering it in place and calling notifyDataSetChanged redraws.
     */
    public SlidePinpaiAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_slide_pinpai, viewGroup, false);
        }
        TextView tv_Catalog = (TextView) view.findViewById(R.id.tv_catalog);
        TextView tv_Name = (TextView) view.findViewById(R.id.tv_pinpai_name);
        SortModel item = list.get(position);
        // Only the first row of a letter group carries the letter header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            tv_Catalog.setVisibility(View.VISIBLE);
            tv_Catalog.setText(item.getSortLetters());
        } else {
            tv_Catalog.setVisibility(View.GONE);
        }
        tv_Name.setText(item.getName());
        return view;
    }

    /**
     * The section of a row is the char code of its sort letter, e.g. 'B' for "beijing".
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * First row whose sort letter has the given char code, or -1 when no brand starts with it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
