/*
 * Binds a list of history records to rows, showing each record's worker name, phone and ID card
 * number. Taps on the edit and select controls of a row go to a single listener that is set from
 * outside.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.HistorybaoxianM;
import com.zhy.base.adapter.ViewHolder;

import java.util.List;

public class HistoryBaozhangListAdapter extends CommonAdapter2<HistorybaoxianM.DataBean> {


    /**
     * Receives the row taps. It must be set through setMyOnclicklistener before the user taps a
     * row, because both click handlers call it directly.
     */
    private MyOnclicklistener myOnclicklistener;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }


    public HistoryBaozhangListAdapter(Context context, int layoutId, List<HistorybaoxianM.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final int position,   ViewHolder holder,final HistorybaoxianM.DataBean item) {
        holder.setText(R.id.mailaddres_name, item.getWorkerName());
        holder.setText(R.id.mailaddres_tel, item.getTel());
        holder.setText(R.id.baoxian_idcard, item.getIdCard());


        // Edit passes both the item and the position captured when the row was bound, while select
        // passes only the item.
        holder.setOnClickListener(R.id.edite_history, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myOnclicklistener.onClickEdite(item,position);

            }
        });
        holder.setOnClickListener(R.id.history_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myOnclicklistener.onClickSelect(item);

            }
        });


    }


    public interface MyOnclicklistener {
         void  onClickEdite(HistorybaoxianM.DataBean accountWageBean, int  position);
         void    onClickSelect(HistorybaoxianM.DataBean accountWageBean);
    }
}
