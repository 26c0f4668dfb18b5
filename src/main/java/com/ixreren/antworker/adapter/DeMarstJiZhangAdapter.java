/*
 * Binds one row per worker salary entry: the name, the head image, a background that marks
 * external workers, and the amount in an editable field. setList and setEmpty change the caller's
 * list in place and redraw every row. setItemAmount updates one entry by position and rebinds only
 * that row.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderMasterSalaryM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class DeMarstJiZhangAdapter extends CommonAdapter<OrderMasterSalaryM.DataBean> {

    DeMasterJiZhangListener listener;
    /**
     * After construction this is the caller's own list, so setList, setEmpty and setItemAmount act
     * on that list.
     */
    private List<OrderMasterSalaryM.DataBean> list = new ArrayList<>();


    public DeMarstJiZhangAdapter(Context context, int layoutId, List<OrderMasterSalaryM.DataBean> datas, DeMasterJiZhangListener listener) {
        super(context, layoutId, datas);
        list = datas;
        this.listener = listener;
    }

    public void setList(List<OrderMasterSalaryM.DataBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void setEmpty() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final OrderMasterSalaryM.DataBean item) {
        PolygonImageView iv_Photo = (PolygonImageView) holder.getView(R.id.ploygonImage);

        // With an empty name, the name text is cleared.
        if (!TextUtils.isEmpty(item.getWorkerName())) {
            holder.setText(R.id.tv_name, item.getWorkerName());
        } else {
            holder.setText(R.id.tv_name, "");
        }
        TextView tv_WaiPin = (TextView) holder.getView(R.id.tv_waipin);
        final EditText et_JiZhang = (EditText) holder.getView(R.id.et_jizhang);
        ImageView view = (ImageView) holder.getView(R.id.iv_del);
        //图片
        RequestOptions mOption = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getWorkerHeadImg()).apply(mOption).into(iv_Photo);
        // Only an isExternal value of "0" gets the plain white background; empty, null or any
        // other value gets the green drawable.
        if (!TextUtils.isEmpty(item.getIsExternal()) && item.getIsExternal().equals("0")) {
            tv_WaiPin.setBackgroundResource(R.color.White);
        } else {
            tv_WaiPin.setBackgroundResource(R.drawable.ova_switch_green);
        }
        //价格
        if (!TextUtils.isEmpty(item.getAmount())) {
            // The amount is parsed as a double, so "12" is shown as "12.0"; text that is not a
            // number throws NumberFormatException.
            double price = Double.parseDouble(item.getAmount());
            et_JiZhang.setText(price + "");
        } else {
            et_JiZhang.setText("");
        }
        // Writes the shown text back to the item, so after one bind an amount of "12" is stored as
        // "12.0".
        if (!TextUtils.isEmpty(et_JiZhang.getText())) {
            item.setAmount(et_JiZhang.getText().toString());
        }


    }

    /**
     * indexSalary is a position in list and must be in range, or get throws
     * IndexOutOfBoundsException; only that one row is rebound.
     */
    public void setItemAmount(String str, int indexSalary) {
        list.get(indexSalary).setAmount(str);
        notifyItemChanged(indexSalary);
    }

    public interface DeMasterJiZhangListener {
        void changeAccount(String type, int pos, String masterId);
    }


}
