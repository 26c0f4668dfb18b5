/*
 * Binds AccountPayWageBean rows with a name, an amount field and an online-payment toggle. Text
 * typed into the amount field is copied into the row's item as it changes. Tapping the toggle
 * flips the item's check flag between 0 and 1 and redraws every row. Because rows are recycled,
 * each bind detaches the watchers kept in the field's tag before attaching new ones.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountPayWageBean;
import com.ixreren.antworker.view.MyWatcher;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class AccountAndPayWageAdapter  extends CommonAdapter<AccountPayWageBean> {

    public AccountAndPayWageAdapter(Context context, int layoutId, List<AccountPayWageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final AccountPayWageBean  item) {
        PolygonImageView ploygonImage = holder.getView(R.id.ploygonImage);
        holder.setText(R.id.tv_name, item.getName());

        final ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
        final TextView tv_online = holder.getView(R.id.tv_online);
        final EditText et_Money = holder.getView(R.id.et_money);

        // convert runs again every time the row is rebound, so each run first removes the
        // watchers added by the previous run before adding its own.
        Object oldWatchers = et_Money.getTag();
        if (oldWatchers instanceof TextWatcher[]) {
            for (TextWatcher w : (TextWatcher[]) oldWatchers) {
                et_Money.removeTextChangedListener(w);
            }
        }
        final TextWatcher limitWatcher = new MyWatcher(5, 1);
        et_Money.addTextChangedListener(limitWatcher);
        final TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's whole current text on every change, so the item always holds
                // the latest entry.
                item.setInputMoney(et_Money.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_Money.addTextChangedListener(moneyWatcher);
        // Keeping both watchers in the tag is what lets the next bind of this view remove them.
        // Without that, a recycled field would keep writing into the items of rows it showed
        // earlier.
        et_Money.setTag(new TextWatcher[]{limitWatcher, moneyWatcher});
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCheck() == 0) {
                    item.setCheck( 1);
                } else {
                    item.setCheck( 0);
                }
                // Redrawing all rows re-runs convert, which updates this row's label and icon from
                // the new flag.
                notifyDataSetChanged();
            }
        });

        // Only 1 counts as on; 0 or any other value shows the off label and icon.
        if (item.getCheck()==1) {
            tv_online.setText("线上支付：开");
            iv_Xuan.setImageResource(R.mipmap.xuan_luse);
        } else {
            tv_online.setText("线上支付：关");
            iv_Xuan.setImageResource(R.mipmap.xuan_hui);
        }

    }

}
