/*
 * Lists materials, one row per entry, showing each entry's material name and material code.
 * getView inflates item_wuliao_item only when no recycled view is offered. It keeps the row's two
 * text views in a ViewHolder stored as the view's tag, then sets both texts on every call.
 */
package com.ixreren.antworker.yijia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.WuliaoListModel;

import java.util.List;

public class WuliaoListAdapter extends BaseAdapter {

    private boolean bool = false;
    private int index = -1;
    private LayoutInflater mInflater;
    private Context mContext;
    List<WuliaoListModel.DataModer> datas;

    private ListView listView;

    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    /**
     * Keeps a reference to the given list, so later changes to that list appear after
     * notifyDataSetChanged().
     */
    public WuliaoListAdapter(Context context, int layoutId, List<WuliaoListModel.DataModer> datas, ListView listView) {


        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.datas = datas;
        this.listView = listView;
    }


    /**
     * Count and items come straight from the list at call time. getItemId uses the position as the
     * id.
     */
    @Override
    public int getCount() {
        return this.datas.size();
    }

    @Override
    public Object getItem(int i) {
        return this.datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;

        // A new row is inflated and its views are looked up once. A recycled row gets its holder
        // back from its tag.
        if (convertView == null) {

            convertView = this.mInflater.inflate(R.layout.item_wuliao_item, null);
            holder = new ViewHolder();
            holder.mailaddres_name = convertView.findViewById(R.id.mailaddres_name);
            holder.mailaddres_zhize = convertView.findViewById(R.id.mailaddres_zhize);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row shows only the current entry's name
        // and code.
        holder.mailaddres_name.setText(datas.get(position).getMaterialName());
        holder.mailaddres_zhize.setText(datas.get(position).getMaterialCode());

        return convertView;
    }

    class ViewHolder {

        private TextView mailaddres_name;
        private TextView mailaddres_zhize;

    }

    /**
     * Callback contract keyed by row position. onCheckListener also carries the checked state.
     */
    public interface MyOnclicklistener {
        void onClickDelte(int position);

        void onClickEdite(int position);

        void onCheckListener(int position, boolean isCheck);

    }


}
