/*
 * Shows the role, name and phone number of each LinkManInfo as a list row, with holders reused
 * through the row tag. Tapping the phone area opens the phone dialer with the row's number. If the
 * vipAlert string given at construction is exactly "true", it shows a VIP dialog instead, whose
 * confirm button opens VipActivity2. Exceptions thrown while binding or in the tap handler are
 * caught and printed. A failure can leave a row only partly filled, but it does not stop the list.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.VipActivity2;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.utils.DialogComentUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter always shows
     * that list as it is.
     */
    private List<OrderDetailZiLiaoM.DataBean.LinkManInfo> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private String vipAlert;

    /**
     * vipAlert is read on every tap but set only here, so changing the mode needs a new adapter.
     */
    public ContactListAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.LinkManInfo> list, String vipAlert) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.vipAlert=vipAlert;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_contact_child, null); // 子栏目对象

            holder.linkManRole = (TextView) convertView.findViewById(R.id.linkManRole);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.linkManTel = (TextView) convertView.findViewById(R.id.linkManTel);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            holder.linkManRole.setText(list.get(position).getLinkManRole());
            holder.name.setText(list.get(position).getLinkManName());
            holder.linkManTel.setText(list.get(position).getLinkManTel());
            // Looked up on each bind instead of being kept in the ViewHolder. A new listener is
            // set each time, so the tap uses this row's position.
            RelativeLayout contact_tel = (RelativeLayout) convertView.findViewById(R.id.contact_tel);
            contact_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The check is case-sensitive and null-guarded. For example, "true" shows
                        // the dialog, while "True" or null goes to the dialer.
                        if(null !=vipAlert &&vipAlert.equals("true")) {
                            DialogComentUtil.getInstance(context).showVipDialog("开通VIP会员",
                                    "开通会员可拨打",
                                    new DialogComentUtil.OnDialogSureListener() {
                                        @Override
                                        public void onSureButton(String... parmar) {
                                            // The dialog is dismissed after the activity is
                                            // started. It uses the same instance that
                                            // getInstance(context) returned for showing it.
                                            Intent intent = new Intent(context, VipActivity2.class);
                                            context.startActivity(intent);
                                            DialogComentUtil.getInstance(context).dismissDialog();
                                        }
                                    });
                        }else {
                            // ACTION_DIAL opens the dialer with the number filled in. The user
                            // still has to press call.
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + list.get(position).getLinkManTel()));
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {
        public TextView linkManRole;
        public TextView name;
        public TextView linkManTel;
    }

}
