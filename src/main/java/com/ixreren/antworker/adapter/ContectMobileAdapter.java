/*
 * Binds editable contact rows in a RecyclerView through CommonAdapter. Each row has a name field,
 * a phone field, a duty label and a delete icon. Typed text is written back into the HistoryBean
 * through TextWatchers. Rows with getIsAdd() == 1 keep it in their input-string fields, and other
 * rows keep it in their customer fields. Choosing a duty takes two steps: a tap calls
 * listener.setPop with the item's index, and the caller then reports the choice through
 * setItemChange. All data changes go through the list reference passed to the constructor, and the
 * owner can read it with getCurrentList.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.HistoryDataM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 类的描述 联系人list个数适配器
 */

public class ContectMobileAdapter extends CommonAdapter<HistoryDataM.HistoryBean> {

    /**
     * Holds the same list reference the constructor received. The add, remove and clear calls
     * below change the caller's list.
     */
    private List<HistoryDataM.HistoryBean> list = new ArrayList<>();
    private HashMap<Integer, String> map = new HashMap<>();
    private HashMap<Integer, String> mapName = new HashMap<>();

    private ConnectMobileListener listener;

    public ContectMobileAdapter(Context context, int layoutId, List<HistoryDataM.HistoryBean> datas, ConnectMobileListener listener) {
        super(context, layoutId, datas);
        this.list = datas;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows are never recycled for other items. The TextWatchers added in convert hold on to
        // one bean, and a recycled EditText would otherwise keep writing into that earlier bean.
        holder.setIsRecyclable(false);//禁止RecycleView 滚动重用
    }

    @Override
    public void convert(final ViewHolder holder, final HistoryDataM.HistoryBean item) {
        EditText et_Name = holder.getView(R.id.et_name);
        EditText et_Mobile = holder.getView(R.id.et_phone);
        TextView tv_ZhiWei = holder.getView(R.id.tv_zhiwei);
        ImageView iv_Delete = holder.getView(R.id.iv_delete);
        // Empty or null values are shown as blank fields, and an empty duty name is shown as the
        // "not selected" label.
        if (!TextUtils.isEmpty(item.getCustomerName())) {
            et_Name.setText(item.getCustomerName());
        } else {
            et_Name.setText("");
        }

        if (!TextUtils.isEmpty(item.getCustomerTel())) {
            et_Mobile.setText(item.getCustomerTel());
        } else {
            et_Mobile.setText("");
        }
        if (TextUtils.isEmpty(item.getCustomerDutyName())) {
            tv_ZhiWei.setText("未选择");
        }else {
            tv_ZhiWei.setText(item.getCustomerDutyName());
        }
        //标记为+号的
        if (item.getIsAdd() == 1) {
            if (!TextUtils.isEmpty(item.getInputStringName())) {
                et_Name.setText(item.getInputStringName());
            } else {
                et_Name.setText("");
            }

            if (!TextUtils.isEmpty(item.getGetInputStringPhone())) {
                et_Mobile.setText(item.getGetInputStringPhone());
            } else {
                et_Mobile.setText("");
            }
        }


        tv_ZhiWei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index is looked up at tap time, not at bind time, so it stays correct after
                // earlier rows are deleted. indexOf returns the first element that is equal to
                // item.
                listener.setPop(list.indexOf(item));
            }
        });

        int position = list.indexOf(item);
        item.getInputStringName();
        et_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                Log.i("before", text.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Watchers for removed items do nothing. Empty text is written back too, so
                // clearing a field clears the bean's value.
                if (list.indexOf(item) != -1) {
                    if (s != null) {
                        if (item.getIsAdd() == 1) {
                            item.setInputStringName(s.toString());
                            // This writes to the list element that indexOf matched as well as to
                            // item, so both stay in step even if they are different but equal
                            // objects.
                            list.get(list.indexOf(item)).setInputStringName(s.toString());
                        } else {
                            item.setCustomerName(s.toString());
                            list.get(list.indexOf(item)).setCustomerName(s.toString());
                        }
                        Log.i("mapName", mapName.toString());
                    }
                }
            }
        });
        int position1 = list.indexOf(item);
        item.getGetInputStringPhone();
        et_Mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Follows the same rules as the name watcher. Added rows store the phone in their
                // input field, and other rows store it in customerTel.
                if (list.indexOf(item) != -1) {
                    if (s != null) {
                        if (item.getIsAdd() == 1) {
                            item.setGetInputStringPhone(s.toString());
                            list.get(list.indexOf(item)).setGetInputStringPhone(s.toString());
                        } else {
                            item.setCustomerTel(s.toString());
                            list.get(list.indexOf(item)).setCustomerTel(s.toString());
                        }
                        Log.i("map1", map.toString());
                    }
                }
            }
        });

        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is removed and notifyDataSetChanged is called before setDelete, so the
                // listener sees the shorter list.
                list.remove(item);
                notifyDataSetChanged();
                listener.setDelete();
            }
        });
    }

    /**
     * The position must be a valid index, normally the one given to setPop. For example, after
     * setPop(2), the caller calls setItemChange(2, name, id) to update row 2's duty label.
     */
    public void setItemChange(int position, String position_zhature, String customerdutyId) {
        list.get(position).setCustomerDutyName(position_zhature);
        list.get(position).setCustomerdutyId(customerdutyId);

        Log.i("mapName", mapName.toString());
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place. The argument must not be this adapter's own list, because
     * clear() would empty it before addAll runs.
     */
    public void addList(List<HistoryDataM.HistoryBean> newAdapterDatas) {
        list.clear();
        list.addAll(newAdapterDatas);
        notifyDataSetChanged();
    }

    public void addView(HistoryDataM.HistoryBean historyBean) {
        list.add(historyBean);
        notifyDataSetChanged();


    }

    /**
     * Returns the live list, not a copy. Changes made by the caller show up in the adapter only
     * after notifyDataSetChanged.
     */
    public List<HistoryDataM.HistoryBean> getCurrentList() {
        return list;
    }


    public interface ConnectMobileListener {
        void setPop(int position);

        void setDelete();
    }


    /**
     * Appends without clearing, so duplicate beans are kept.
     */
    public void addHistorys(List<HistoryDataM.HistoryBean> datas) {
        this.list.addAll(datas);
        notifyDataSetChanged();
    }


}
