/*
 * Binds each company person to a row: a hexagon head image loaded through Glide, with the default
 * head as placeholder and error image, the worker's name, and a selection marker driven by the
 * entry's check value. The base CommonAdapter calls convert once per row and may pass a recycled
 * holder.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.utils.HexagonImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ZhiPaiAdapter extends CommonAdapter<CompanyPersonM.DataBean> {


    private MyOnclicklistener myOnclicklistener;


    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public ZhiPaiAdapter(Context context, int layoutId, List<CompanyPersonM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CompanyPersonM.DataBean item) {

        HexagonImageView imageView = holder.getView(R.id.ploygonImage_zhipai);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getWorkerHeadImg())
                .apply(options)
                .into(imageView);
        holder.setText(R.id.zhipai_name, item.getWorkerName());
        TextView zhipai_ima = holder.getView(R.id.zhipai_ima);
        // Only a check value of exactly 1 shows the selected marker, and every other value shows
        // the unselected one. Both branches set the background, so a recycled row never keeps the
        // old state.
        if (item.getCheck() == 1) {
            zhipai_ima.setBackgroundResource(R.mipmap.order_select);
        } else {
            zhipai_ima.setBackgroundResource(R.mipmap.order_unselect);
        }
    }


    /**
     * Callback contract with an edit method that takes an AccountWageBean and a delete method that
     * takes an id string.
     */
    public interface MyOnclicklistener {
        public void onClickEdite(AccountWageBean item);

        public void onClickDelte(String id);

    }
}
