/*
 * Binds each insurance type entry to a list row for an AbsListView adapter. The name line shows
 * the type name, and the second line joins its price and insurer money info with a comma. A third
 * view's background marks whether the entry is checked.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.InsuranceTypeM;
import com.ixreren.antworker.model.InsuranceWorkerInsuranceListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class BaoFanganListAdapter extends CommonAdapter<InsuranceTypeM.TypeListBean> {
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(String id);

        void onClickEdite(InsuranceWorkerInsuranceListM.DataBean dataBean);
    }

    public BaoFanganListAdapter(Context context, int layoutId, List<InsuranceTypeM.TypeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, InsuranceTypeM.TypeListBean info) {
        holder.setText(R.id.mailaddres_name, info.getGzzrxName());
        holder.setText(R.id.mailaddres_tel,  info.getGzzrxPrice()+",  "+info.getInsurerMoneyInfo());
        TextView mail_address_detail=holder.getView(R.id.mailaddres_detail);
        // Selection appears only as the background image, so a change to isCheck on the bean shows
        // up only after the adapter redraws the row.
        if(info.isCheck()){
            mail_address_detail.setBackgroundResource(R.mipmap.select_yellow);
        }else {
            mail_address_detail.setBackgroundResource(R.mipmap.genzong_status3);
        }
    }
}
