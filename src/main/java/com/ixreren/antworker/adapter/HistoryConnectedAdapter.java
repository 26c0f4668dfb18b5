/*
 * Shows contact records in a RecyclerView, each with a check mark that toggles per record, and
 * supports paged loading through addList. list refers to the list given to the constructor, so
 * changes from addList and from the toggles show through getCurrentList and to whoever holds that
 * list. Records whose customer id is in ids do not toggle and show a toast instead.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.HistoryDataM;
import com.ixreren.antworker.utils.CommonUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryConnectedAdapter extends CommonAdapter<HistoryDataM.HistoryBean> {
    private   List<HistoryDataM.HistoryBean> list = new ArrayList<>();
    /**
     * Scratch copy of list, taken before each append; it is used only to learn the size before the
     * append.
     */
    private List<HistoryDataM.HistoryBean> list_yuan = new ArrayList<>();
    /**
     * Customer ids that were imported before; rows with these ids refuse to toggle.
     */
    private List<String> ids = new ArrayList<>();

    public HistoryConnectedAdapter(Context context, int layoutId, List<HistoryDataM.HistoryBean> datas,
                            List<String> ids) {
        super(context, layoutId, datas);
        list = datas;
        this.ids = ids;
    }

    /**
     * Page 1 clears the list before appending. If the list was empty before the append, a full
     * refresh is sent; otherwise only the new range is announced. For example, with 10 old items
     * and 5 new ones, positions 10 to 14 are reported as inserted.
     */
    public void addList(int ye,List<HistoryDataM.HistoryBean> datas){
        if (ye ==1){
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if (list_yuan.size() ==0){
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(list_yuan.size(),list.size()-list_yuan.size());
        }


    }
    public List<HistoryDataM.HistoryBean> getCurrentList(){
        return list;
    }

    public interface HistoryConnectedListener {



    }

    @Override
    public void convert(ViewHolder holder, final HistoryDataM.HistoryBean item) {

        holder.setText(R.id.tv_name,item.getCustomerName());
        holder.setText(R.id.tv_phone,item.getCustomerTel());
        holder.setText(R.id.tv_zhiwei,item.getCustomerDutyName());
        final ImageView iv_Xuan = holder.getView(R.id.iv_xuan);

            iv_Xuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ids.contains(item.getCustomerId())){
                        CommonUtil.showToast(mContext,"您之前已经导入过了");
                    }else {
                        if (item.getCheck()==0){
                            item.setCheck(1);
                            list.get(list.indexOf(item)).setCheck(1);
                        }else {
                            item.setCheck(0);
                            list.get(list.indexOf(item)).setCheck(0);
                        }

                        notifyItemChanged(list.indexOf(item));
                    }

                }
            });
        // The icon follows the check flag, so the notifyItemChanged in the click handler redraws
        // the row with its new state.
        if (item.getCheck()==1){
            iv_Xuan.setImageResource(R.mipmap.dui_luse);
        }else {
            iv_Xuan.setImageResource(R.mipmap.duihao_hui);
        }


    }
}
