/*
 * Fills one list row per insurance record: the base-adapter CommonAdapter inflates the row layout
 * and calls convert with that position's record, which writes state, info with amount, and the
 * period into the mailaddres_name, mailaddres_tel and mailaddres_detail text views.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.InsuranceWorkerInsuranceListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * List adapter for a worker's insurance records: state, insurance info with amount, and the
 * coverage period.
 */
public class BaozhangListAdapter extends CommonAdapter<InsuranceWorkerInsuranceListM.DataBean> {
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(String id);

        void onClickEdite(InsuranceWorkerInsuranceListM.DataBean dataBean);
    }

    public BaozhangListAdapter(Context context, int layoutId, List<InsuranceWorkerInsuranceListM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Example: begin "2020-01-01" and end "2020-12-31" show as "2020-01-01 - 2020-12-31".
     */
    @Override
    public void convert(ViewHolder holder, InsuranceWorkerInsuranceListM.DataBean info) {
        holder.setText(R.id.mailaddres_name, info.getState());
        // Info and amount are joined by a colon with no space, so info "Accident" with amount "50"
        // shows as "Accident:50"; a null part is printed as "null" by string concatenation.
        holder.setText(R.id.mailaddres_tel, info.getInsuranceInfo()+":"+info.getAmount());
        holder.setText(R.id.mailaddres_detail, info.getBegin()+" - "+info.getEnd());
    }
}
