/*
 * Recycler adapter for parent services, each row showing the service name, an icon and a summary
 * of which child services are selected. getName rebuilds the summary on every bind from the
 * children's select flags. Tapping the summary opens a selection popup, whose callback stores the
 * chosen children on the parent at that index and re-binds that row. getCurrentList exposes the
 * same list so the caller can read the choices.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ConnectedServiceData;
import com.ixreren.antworker.utils.PopupWindowConnectedServiceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class ConnectedServiceAdapter extends CommonAdapter<ConnectedServiceData.BusParentBean> {
    private List<ConnectedServiceData.BusParentBean> list;
    public ConnectedServiceAdapter(Context context, int layoutId, List<ConnectedServiceData.BusParentBean> datas) {
        super(context, layoutId, datas);
        list=datas;
    }
    @Override
    public void convert(ViewHolder holder, final ConnectedServiceData.BusParentBean item) {
        TextView tv_Content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_YeWu = (TextView) holder.getView(R.id.tv_yewu);
        ImageView iv_Image = (ImageView) holder.getView(R.id.iv_yewu);
        // An empty summary means no child is flagged, so a hint-coloured "not selected"
        // placeholder is shown instead.
        if (!TextUtils.isEmpty(getName(item))) {
            tv_Content.setText(getName(item));
            tv_Content.setGravity(Gravity.CENTER);
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            tv_Content.setText("未选择");
            tv_Content.setGravity(Gravity.CENTER);
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.Font_hint));
        }
        tv_YeWu.setText(item.getBusName());
        // Placeholder and error icons depend on position: rows 0 to 3 each get their own local
        // image. Any later row, or an item indexOf cannot find, keeps the default.
        int localIcon = R.mipmap.sanlanxian;
        if (list.indexOf(item) == 0) {
            localIcon = R.mipmap.dengpao_hongse;
        } else if (list.indexOf(item) == 1) {
            localIcon = R.mipmap.tizi;
        } else if (list.indexOf(item) == 2) {
            localIcon = R.mipmap.setting_quan;
        } else if (list.indexOf(item) == 3) {
            localIcon = R.mipmap.sanlanxian;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(localIcon)
                .error(localIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getBusIcon()).apply(options).into(iv_Image);
        tv_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1, the service name, the current summary and the row index go to the popup.
                // The index comes back in doWork so the matching list entry is updated.
                PopupWindowConnectedServiceUtils.getInstance().getCommonDialog(mContext, 1,item.getBusName(), getName(item), list.indexOf(item), item, new PopupWindowConnectedServiceUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                    }
                    @Override
                    public void doWork(int index, List<ConnectedServiceData.BusParentBean.ChildBusBean> beanList) {
                        list.get(index).setSlectedList(beanList);
                        notifyItemChanged(index);
                    }
                    @Override
                    public void doBack() {
                    }
                });
            }
        });
    }
    // Joins the names of the selected child services with "、"
    private String getName(ConnectedServiceData.BusParentBean item) {
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < item.getChildBusList().size(); i++) {
            if (item.getChildBusList().get(i).getSelectFlag().equals("1")) {
                strBuffer.append(item.getChildBusList().get(i).getBusName());
                strBuffer.append("、");
            }
        }
        // Drops the trailing separator. For children A, B, C flagged 1, 0, 1 the result is "A、C";
        // with none flagged it stays empty.
        if (strBuffer.length() > 0) {
            strBuffer.delete(strBuffer.length() - 1, strBuffer.length());
        }
        return strBuffer.toString();

    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects selections stored by the
     * popup callback.
     */
    public List<ConnectedServiceData.BusParentBean> getCurrentList(){
       return list;
    }
}
