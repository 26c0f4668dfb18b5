/*
 * Fills each AccountWageBean row with the name and, in the money text view, the value returned by
 * getPhoto.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class AccountWageAdapter extends CommonAdapter<AccountWageBean> {

    public AccountWageAdapter(Context context, int layoutId, List<AccountWageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final AccountWageBean  item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_money, item.getPhoto());
        PolygonImageView ploygonImage = holder.getView(R.id.ploygonImage);
    }

}
