/*
 * Fills each PeopleDataM row with the person's name and keeps a listener whose interface has no
 * callbacks. setData swaps the rows by editing, in place, the list object passed to the
 * constructor, then asks the view to redraw.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.PeopleDataM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class AccidentInsuranceAdapter extends CommonAdapter<PeopleDataM> {
    private List<PeopleDataM> list = new ArrayList<>();
    private AccidentInsuranceAdapterListener mListener;

    public AccidentInsuranceAdapter(Context context, int layoutId, List<PeopleDataM> datas, AccidentInsuranceAdapterListener listener) {
        super(context, layoutId, datas);
        // setData relies on this field being the caller's list instance itself.
        this.list = datas;
        this.mListener = listener;
    }

    public void setData(List<PeopleDataM> datas) {
        // If datas is that same list object, clear empties it before addAll, leaving no rows.
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PeopleDataM item) {
        // 内容
        holder.setText(R.id.tv_name, item.getName());
        TextView tvWaipin = holder.getView(R.id.tv_waipin);
        PolygonImageView ploygonImage = holder.getView(R.id.ploygonImage);
    }

    public interface AccidentInsuranceAdapterListener {

    }
}
