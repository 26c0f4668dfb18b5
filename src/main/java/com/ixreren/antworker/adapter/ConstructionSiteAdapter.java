/*
 * Recycler adapter listing construction sites by name and address. Tapping a row hands that site's
 * bean to the listener supplied at construction, which decides what to do with the address.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.SearchBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class ConstructionSiteAdapter extends CommonAdapter<SearchBean> {
    private ConstructionSiteAdapterListener listener;

    public ConstructionSiteAdapter(Context context, int layoutId, List<SearchBean> datas, ConstructionSiteAdapterListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final SearchBean item) {
        holder.setText(R.id.tv_name, item.getItemName());
        holder.setText(R.id.tv_address, item.getItemAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setAddress(item);
            }
        });
    }

    /**
     * Implemented by the host to receive the tapped site. The row click handler calls it directly,
     * so it is supplied to the constructor rather than set later.
     */
    public interface ConstructionSiteAdapterListener {
        void setAddress(SearchBean item);
    }
}
