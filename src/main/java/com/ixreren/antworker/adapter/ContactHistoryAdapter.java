/*
 * Shows each AccountWageBean as a list row with its name, its getPhoto value in the tel field and
 * its duty text, and reuses inflated rows through a ViewHolder kept in the row's tag. The adapter
 * does not handle delete, edit or check taps itself. It passes them with the row position to the
 * MyOnclicklistener from setMyOnclicklistener, which must be set before any row is tapped. setBool
 * decides whether the check icon is shown, and the bean's own isCheck value decides which icon
 * image appears.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;

import java.util.List;

public class ContactHistoryAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private MyOnclicklistener myOnclicklistener;
    /**
     * Kept as the caller's list reference, so getCount and getView always read its current
     * contents.
     */
    List<AccountWageBean> datas;
    private ListView listView;
    /**
     * When false, every row hides its check icon with GONE, so it takes no space. setBool affects
     * rows only when getView runs again.
     */
    private boolean bool=false;
    private int index=-1;
    /**
     * Implemented by the owner. Every callback gets the adapter position of the tapped row.
     */
    public interface MyOnclicklistener {
        public void onClickDelte(int position);
        public void onClickEdite(int position);
        public void  onCheckListener(int position,boolean isCheck);
    }
    public ContactHistoryAdapter(Context context, int resourceId, List<AccountWageBean> datas, ListView listView) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.datas = datas;
        this.listView = listView;
    }
    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_contact_history_tel, null);
            holder = new ViewHolder();
            holder.mailaddres_name = (TextView) convertView.findViewById(R.id.mailaddres_name);
            holder.mailaddres_tel = (TextView) convertView.findViewById(R.id.mailaddres_tel);
            holder.mailaddres_zhize = (TextView) convertView.findViewById(R.id.mailaddres_zhize);
            holder.mail_address_delete = (TextView) convertView.findViewById(R.id.mail_address_delete);
            holder.address_update = (TextView) convertView.findViewById(R.id.address_update);
            holder.check_box = (ImageView) convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mailaddres_name.setText(datas.get(position).getName());
        holder.mailaddres_tel.setText(datas.get(position).getPhoto());
        holder.mailaddres_zhize.setText(datas.get(position).getZhize());

        // 点击删除按钮
        holder.mail_address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickDelte(position);
            }
        });

        // 点击编辑
        holder.address_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickEdite(position);

            }
        });
        if (bool){
            holder.check_box.setVisibility(View.VISIBLE);
        }else {
            holder.check_box.setVisibility(View.GONE);

        }
        // The icon image comes only from the bean. Tapping does not change it until the caller
        // updates the bean and getView runs again.
        if (datas.get(position).isCheck()) {
            holder.check_box.setBackgroundResource(R.mipmap.icon_pay_insurance_select);
        } else {
            holder.check_box.setBackgroundResource(R.mipmap.icon_pay_insurance_unselect);
        }
        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state. For example, a checked row reports
                // false. The adapter never writes isCheck itself.
                if ( datas.get(position).isCheck()) {
                    myOnclicklistener.onCheckListener(position,false);

                } else {
                    myOnclicklistener.onCheckListener(position,true);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView mailaddres_name;
        private TextView mailaddres_tel;
        private TextView mailaddres_zhize;
        private TextView mail_address_delete;
        private TextView address_update;
        ImageView check_box;
    }

}
