/*
 * ListView adapter for contact rows that can be swiped open to reveal delete and edit actions, and
 * can show a check box for multi-selection. Row views are reused through a tag-held ViewHolder.
 * Every bind re-attaches listeners that report the row position to one MyOnclicklistener.
 * Checking, deleting and editing are all reported outward rather than applied to datas here. A
 * shared index field remembers the last row slid open so that opening another can close it.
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
import com.ixreren.antworker.utils.SwipeLayout;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

    private Context mContext;
    private MyOnclicklistener myOnclicklistener;
    /**
     * When true, every row shows its check box; the change takes effect on rows bound after
     * setBool is called.
     */
    private boolean bool=false;

    public void setMyOnclicklistener(MyOnclicklistener myOnclicklistener) {
        this.myOnclicklistener = myOnclicklistener;
    }

    public interface MyOnclicklistener {
        void onClickDelte(int position);

        void onClickEdite(int position);

        void onCheckListener(int position,boolean bool);
    }

    /**
     * Position of the row most recently slid open, or -1 before any row has been opened.
     */
    private int index = -1;
    private LayoutInflater mInflater;
    List<AccountWageBean> datas;
    /**
     * Kept to find the on-screen view of the previously opened row when another one opens.
     */
    private ListView listView;

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public ContactAdapter(Context context, int layoutId, List<AccountWageBean> datas, ListView listView) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.datas = datas;
        this.listView = listView;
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
        ViewHolder holder = null;
        // Inflating only when no recycled view is offered keeps one holder per row view; reused
        // views get their holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_contact_tel, null);
            holder = new ViewHolder();
            holder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipelayout);
            holder.mailaddres_name = (TextView) convertView.findViewById(R.id.mailaddres_name);
            holder.mailaddres_tel = (TextView) convertView.findViewById(R.id.mailaddres_tel);
            holder.mailaddres_zhize = (TextView) convertView.findViewById(R.id.mailaddres_zhize);
            holder.mail_address_delete = (TextView) convertView.findViewById(R.id.mail_address_delete);
            holder.address_update = (TextView) convertView.findViewById(R.id.address_update);
            holder.check_box = (ImageView)convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mailaddres_name.setText(datas.get(position).getName());
        holder.mailaddres_tel.setText(datas.get(position).getPhoto());
        holder.mailaddres_zhize.setText(datas.get(position).getZhize());

        // Listeners are set on every bind because a recycled view would otherwise still report the
        // position of the row it showed before.
        holder.mail_address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickDelte(position);
            }
        });
        holder.address_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclicklistener.onClickEdite(position);
            }
        });
        if(bool){
            holder.check_box.setVisibility(View.VISIBLE);
        }else {
            holder.check_box.setVisibility(View.GONE);
        }

        if(datas.get(position).isCheck()){
            holder.check_box.setBackgroundResource(R.mipmap.icon_pay_insurance_select);
        }else {
            holder.check_box.setBackgroundResource(R.mipmap.icon_pay_insurance_unselect);
        }

        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the opposite of the current state, for example false for a checked row.
                // The image changes only once the bean is updated and the list redraws.
                if(datas.get(position).isCheck()){
                    myOnclicklistener.onCheckListener(position,false);
                }else {
                    myOnclicklistener.onCheckListener(position,true);
                }
            }
        });

        // Closes the previously opened row when another row is slid open
        holder.swipeLayout.setOnSlide(new SwipeLayout.onSlideListener() {
            @Override
            public void onSlided(boolean isSlide) {
                if (isSlide) {
                    // getChildAt takes an on-screen index, so the stored position is offset by the
                    // first visible position. With rows 5 onward visible, index 7 maps to child 2;
                    // a row scrolled off returns null and is skipped.
                    if (index != -1 && index != position
                            && listView.getChildAt(index - listView.getFirstVisiblePosition()) != null) {
                        SwipeLayout s = (SwipeLayout) listView.getChildAt(
                                index - listView.getFirstVisiblePosition())
                                .findViewById(R.id.swipelayout);
                        s.revert();
                    }
                    index = position;
                }
            }

            @Override
            public void onClick() {
            }
        });

        return convertView;
    }

    class ViewHolder {
        private SwipeLayout swipeLayout;
        private TextView mailaddres_name;
        private TextView mailaddres_tel;
        private TextView mailaddres_zhize;
        private TextView mail_address_delete;
        private TextView address_update;
        ImageView check_box;
    }
}
