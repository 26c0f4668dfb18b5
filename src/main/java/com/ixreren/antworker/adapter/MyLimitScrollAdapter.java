package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.LimitScrollerView;

import java.util.List;

/**
 * Supplies the home page's scrolling notice lines to LimitScrollerView: one text row per line.
 */
public class MyLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {
    private List<String> datas;
    private Context context;

    /**
     * The scroller reads the lines from this list when the adapter is set on it.
     */
    public MyLimitScrollAdapter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View getView(int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_limit_scroll, null);
        TextView tv_Content = (TextView) view.findViewById(R.id.tv_limit_scroll);
        tv_Content.setText(datas.get(index));
        return view;
    }
}
