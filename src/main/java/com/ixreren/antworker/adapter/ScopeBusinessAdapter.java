/*
 * Binds each service-area entry to a RecyclerView row showing its city name and its area names
 * joined by "、". The adapter works on the same list object it was constructed with. setList,
 * deleteItem, setItemData, addItem and the row's delete icon all change that list and then ask for
 * a redraw. A row tap reports the item's current index, city id, city name and joined area text to
 * the listener. The delete icon removes the item itself and then calls setAddVisible.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.utils.Logger;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * 我服务的范围 的 list适配器
 */
public class ScopeBusinessAdapter extends CommonAdapter<ScopeBusinessM.DataBean>{
    private ScopeBusinessListener listener;
    /**
     * Holds the list passed to the constructor, not a copy, so every change made here is also seen
     * by the caller's list.
     */
    private List<ScopeBusinessM.DataBean> list;

    public ScopeBusinessAdapter(Context context, int layoutId, List<ScopeBusinessM.DataBean> datas,ScopeBusinessListener listener) {
        super(context, layoutId, datas);
        this.list = datas;
        this.listener = listener;
    }

    /**
     * Replaces the contents in place rather than swapping the reference. If data is this same
     * list, clear() empties it first and nothing is added back.
     */
    public void setList(List<ScopeBusinessM.DataBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so position must be in 0..size-1 or remove throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Remove-then-insert replaces the entry at position and redraws only that row; position must
     * be an existing index.
     */
    public void setItemData(int position, ScopeBusinessM.DataBean item) {
        list.remove(position);
        list.add(position, item);
        notifyItemChanged(position);
    }

    public List<ScopeBusinessM.DataBean> getCurrentList() {
        return list;
    }


    @Override
    public void convert(ViewHolder holder, final ScopeBusinessM.DataBean item) {
        holder.setText(R.id.tv_sheng, item.getCityName());
        // getName returns "" for a null or empty area list, so the else branch clears text a
        // recycled holder may still show.
        if (!TextUtils.isEmpty(getName(item)))
        {
            holder.setText(R.id.tv_content, getName(item));
        }
        else
        {
            holder.setText(R.id.tv_content, "");
        }

        ImageView iv_Delete = holder.getView(R.id.iv_delete);
        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by object rather than by bound position, so it still finds the entry
                // after earlier deletions have shifted indexes.
                list.remove(item);
                notifyDataSetChanged();
                listener.setAddVisible();
            }
        });
        //item点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf finds the position at tap time; if several entries are equal by equals,
                // it returns the first one.
                listener.itemClick(list.indexOf(item), item.getCityId(), item.getCityName(), getName(item));
            }
        });
    }

    /**
     * Joins area names with "、", e.g. areas A, B, C give "A、B、C"; a null or empty area list gives
     * "".
     */
    private String getName(ScopeBusinessM.DataBean item) {
        StringBuffer sb = new StringBuffer();
        String json = "" ;
        if (item.getAreaList() != null && item.getAreaList().size() != 0 )
        {
            for (int i = 0; i < item.getAreaList().size() ; i++)
            {
                sb.append(item.getAreaList().get(i).getAreaName());
                // The separator goes only between names, so the last name has none.
                if (i < item.getAreaList().size() - 1)
                {
                    sb.append("、");
                }
            }
            Logger.i("json+++++",item.getAreaList().toString());
            json = sb.toString();
        }
        return json;
    }

    public void addItem(ScopeBusinessM.DataBean item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public interface ScopeBusinessListener {
        void itemClick(int position, String cityId, String cityName, String areaName);
        void delete(int position);
        void setAddVisible();
    }
}
