/*
 * Inflates item_evaluate_tab for each tag, or reuses the row view the list passes in. It styles
 * the row from the tag's isSelect flag. No holder is kept, so the text view is looked up on every
 * call. Nothing here changes isSelect, so code that flips it must call notifyDataSetChanged before
 * the new look is drawn.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.JoinOrderWPWorkerM;

import java.util.List;

/**
 * Evaluation tags of one worker; tags whose isSelect is true are highlighted.
 */
public class EvaluateWorkerTabAdapter extends BaseAdapter {
    private List<JoinOrderWPWorkerM.Data.TabBean> list;
    private Context context;

    public EvaluateWorkerTabAdapter(Context context, List<JoinOrderWPWorkerM.Data.TabBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no tags rather than failing.
        return list == null ? 0 : list.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_tab, viewGroup, false);
        }
        TextView tv_Tab = (TextView) view.findViewById(R.id.tv_evaluate_tab);
        tv_Tab.setText(list.get(position).getName());
        // Each branch sets both the background and the text colour, because a reused row would
        // otherwise keep the previous tag's look.
        if (list.get(position).isSelect()) {
            tv_Tab.setBackgroundResource(R.drawable.ova_switch_cheng);
            tv_Tab.setTextColor(context.getResources().getColor(R.color.White));
        } else {
            tv_Tab.setBackgroundResource(R.drawable.ova_white_bian);
            tv_Tab.setTextColor(context.getResources().getColor(R.color.Font_2));
        }
        return view;
    }
}
