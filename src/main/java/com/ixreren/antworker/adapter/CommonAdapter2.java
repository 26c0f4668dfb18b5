/*
 * Binds list or grid rows by keeping a ViewHolder in each inflated row's tag, so a recycled row
 * skips inflation and its view lookups. getView then passes the position, holder and item to the
 * subclass's convert. getCount treats a null mDatas as empty, while getView reads each item
 * through getItem.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhy.base.adapter.ViewHolder;

import java.util.List;

/**
 * List/grid adapter like the base-adapter library's CommonAdapter, but convert also gets the row
 * position and the data list can be swapped with setmDatas.
 */
public abstract class CommonAdapter2<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter2(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    /**
     * Only replaces the list; the caller calls notifyDataSetChanged.
     */
    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so after setmDatas the same id can point to a different item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with attachToRoot false because the list adds it to the parent
        // itself; its holder goes into the tag for later reuse.
        if (convertView == null) {
            View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            // A recycled row's tag is cast to ViewHolder, so convertView must be a row this
            // adapter created.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(position, holder, getItem(position));
        return holder.itemView;
    }

    public abstract void convert(int position, ViewHolder holder, T t);
}
