/*
 * Binds mailing addresses (recipient, phone, address) and turns row taps into callbacks. Delete
 * and set-default both pass the row position and the address id, and edit passes the position and
 * the whole item. The callback object comes from setMyOnclicklistener and must be set before any
 * of these taps, since each click calls it directly.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AddressM;
import com.zhy.base.adapter.ViewHolder;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class MailAddressAdapter extends CommonAdapter2<AddressM.DataBean> {
    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    private MyOnclicklistener myOnclicklistener;

    public MailAddressAdapter(Context mContext, int layoutId, List<AddressM.DataBean> datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    public void convert(final int position, final ViewHolder holder, final AddressM.DataBean item) {


        // The position argument is captured by each listener below, and the listeners are rebuilt
        // on every bind.
        holder.setText(R.id.mailaddres_name,item.getRecipients());
        holder.setText(R.id.mailaddres_tel,item.getRecipientsTel());
        holder.setText(R.id.mailaddres_detail,item.getMailAddress());
        PolygonImageView view1 = holder.getView(R.id.ploygonImage);


        holder.setOnClickListener(R.id.mail_address_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickDelte(position,item.getMailAddressId());
            }
        });
        holder.setOnClickListener(R.id.address_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickEdite(position,item);
            }
        });
        final CheckBox address_check= holder.getView(R.id.address_check);
        // Checked only when isDefault is exactly "1"; a null value throws NullPointerException
        // here. The state is set both ways because recycled rows keep their last checked state.
        if(item.getIsDefault().equals("1")){
            address_check.setChecked(true);
        }else {
            address_check.setChecked(false);
        }
        // A tap toggles the CheckBox on screen right away, but the next bind reads the state from
        // isDefault again, so the change only sticks if the data changes through setDefault.
        address_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.setDefault(position,item.getMailAddressId());
            }
        });


    }
    public interface MyOnclicklistener{
        void onClickDelte(int position, String id);
        void onClickEdite(int position, AddressM.DataBean item);
        void setDefault(int position, String id);
    }
}
