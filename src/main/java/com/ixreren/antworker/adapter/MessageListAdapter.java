/*
 * Shows a paged list of messages in a RecyclerView and sends a tap on a row to a detail screen
 * chosen by the message's type code. addList appends a page and tells the view only about the new
 * rows. removeItem drops one row and calls back setEmpty when none remain. convert styles unread
 * and read rows differently and shows or hides the top header and bottom divider by position. A
 * tap passes the message id to the chosen screen, marks the message read and refreshes that row.
 * list refers to the same List passed to super, so edits through it change that List in place.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MessageDeInviteActivity;
import com.ixreren.antworker.activity.MessageDeOrderActivity;
import com.ixreren.antworker.activity.MessageDeSystemActivity;
import com.ixreren.antworker.activity.WebViewActivity;
import com.ixreren.antworker.activity.WebViewActivity2;
import com.ixreren.antworker.model.MyMessListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends CommonAdapter<MyMessListM.DataBean.MessageBean> {
    private List<MyMessListM.DataBean.MessageBean> list = new ArrayList<>();
    /**
     * Scratch copy of the items as they were before an append. It is used only to learn the old
     * count.
     */
    private List<MyMessListM.DataBean.MessageBean> list_yuan = new ArrayList<>();
    private int type;
    private MessageListListener mListener;

    /**
     * Lets the host show its empty state once the last row has been removed.
     */
    public interface MessageListListener{
        void setEmpty();
    }

    public MessageListAdapter(Context context, int type, int layoutId, List<MyMessListM.DataBean.MessageBean> datas, MessageListListener listener) {
        super(context, layoutId, datas);
        list = datas;
        this.mListener = listener;
        this.type = type;
    }

    /**
     * ye is the page number, and page 1 drops the old rows first. If the list was empty before,
     * everything is redrawn; otherwise only the appended range is announced. For example, 10 old
     * rows plus 10 new gives an insert at position 10 with a count of 10.
     */
    public  void addList(int ye, List<MyMessListM.DataBean.MessageBean> datas){
        if(ye == 1){
            list.clear();
        }
        //保证局部刷新  数据源刷新
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if(list_yuan.size() == 0){
            this.notifyDataSetChanged();
        }else{
            this.notifyItemRangeInserted(list_yuan.size(),list.size()-list_yuan.size());
        }
    }

    //删除条目
    public  void removeItem(MyMessListM.DataBean.MessageBean item) {
        // The row's position is looked up before the item leaves the list, because afterwards
        // indexOf would return -1.
        notifyItemRemoved(list.indexOf(item));
        list.remove(item);
        if(list.size()==0){
            mListener.setEmpty();
        }
    }

    /**
     * Clears every row and redraws. The listener is not called here.
     */
    public void setEmpty(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final MyMessListM.DataBean.MessageBean item) {
        TextView tv_Title = (TextView) holder.getView(R.id.item_tv_title);
        TextView tv_Content = (TextView) holder.getView(R.id.item_tv_content);
        TextView tv_Date = (TextView)holder.getView(R.id.item_tv_date);
        TextView tv_Type = (TextView) holder.getView(R.id.item_tv_type);
        View view_Bottom = holder.getView(R.id.xian_bottom_chang);
        View view_Top = holder.getView(R.id.view_top);
        //第一个条目显示顶部视图
        if(list.indexOf(item)==0){
            view_Top.setVisibility(View.VISIBLE);
        }else {
            view_Top.setVisibility(View.GONE);
        }
        LinearLayout lay_Zheng = (LinearLayout) holder.getView(R.id.lay_zheng);

        // Shown on every bind so that a reused row that was once last gets its divider back. It is
        // hidden again below if this item is now last.
        view_Bottom.setVisibility(View.VISIBLE);

        tv_Title.setText(item.getTitle());
        tv_Content.setText(item.getContent());
        tv_Date.setText(item.getSendTime());

        // readStatus "0" means unread and gets black text. Any other value gets the faded colours
        // and background.
        if(item.getReadStatus().equals("0")){//未读0 已读1
            lay_Zheng.setBackgroundResource(R.drawable.list_item_selector);
            tv_Title.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Type.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Date.setTextColor(mContext.getResources().getColor(R.color.Font_hint));
        }else{
            lay_Zheng.setBackgroundResource(R.drawable.list_item_mohuselector);
            tv_Title.setTextColor(mContext.getResources().getColor(R.color.black_ban));
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.black_ban));
            tv_Type.setTextColor(mContext.getResources().getColor(R.color.black_ban));
            tv_Date.setTextColor(mContext.getResources().getColor(R.color.Font_hint_Ban));

        }

        if(!TextUtils.isEmpty(item.getMessageType())){
            tv_Type.setText(item.getMessageType());
        }

        //最后一个条目隐藏底部分隔线
        if(list.indexOf(item) == list.size()-1){
            view_Bottom.setVisibility(View.GONE);
        }

        //全条目 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message with no type code does nothing on tap and stays unread.
                if(TextUtils.isEmpty(item.getMessageTypeCode())) return ;
                Intent intent ;
                // These order codes, and any code containing "1b2f", open the order detail screen.
                if(item.getMessageTypeCode().equals("11") || item.getMessageTypeCode().equals("15")
                        ||item.getMessageTypeCode().equals("16")   ||item.getMessageTypeCode().equals("17")
                        ||item.getMessageTypeCode().equals("22") ||item.getMessageTypeCode().equals("21")
                        ||item.getMessageTypeCode().equals("23") ||item.getMessageTypeCode().equals("24")
                        ||item.getMessageTypeCode().equals("18") ||item.getMessageTypeCode().equals("1A")
                        ||item.getMessageTypeCode().equals("1B") ||item.getMessageTypeCode().equals("1C")
                        ||item.getMessageTypeCode().equals("1D") ||item.getMessageTypeCode().equals("1F")
                        ||item.getMessageTypeCode().equals("1G") ||item.getMessageTypeCode().equals("1H")
                        ||item.getMessageTypeCode().equals("1J") ||item.getMessageTypeCode().equals("1K")
                        ||item.getMessageTypeCode().equals("1L") ||item.getMessageTypeCode().equals("1P")
                        ||item.getMessageTypeCode().equals("14") ||item.getMessageTypeCode().equals("1M")
                        ||item.getMessageTypeCode().equals("12") ||item.getMessageTypeCode().contains("1b2f")){

                    //订单
                    intent = new Intent(mContext, MessageDeOrderActivity.class);
                }else if(item.getMessageTypeCode().equals("31") || item.getMessageTypeCode().equals("32")){
                    intent = new Intent(mContext,MessageDeSystemActivity.class);
                }else if(item.getMessageTypeCode().equals("41") || item.getMessageTypeCode().equals("42")
                        ||item.getMessageTypeCode().equals("43") ||item.getMessageTypeCode().equals("44")
                        ||item.getMessageTypeCode().equals("46")){
                    intent = new Intent(mContext, MessageDeInviteActivity.class);

                }else if(item.getMessageTypeCode().equals("3H")){

                    // Code "3H" opens the second web view with the message's jump URL.
                    intent = new Intent(mContext, WebViewActivity2.class);
                    intent.putExtra("url",item.getJumpUrl());

                }else if(item.getMessageTypeCode().equals("33")){
                    // For code "33" with content type "page", the content is used as the URL and
                    // the message type as the title of the web view. Other "33" messages go to the
                    // system screen.
                    if("page".equals(item.getContentType())){

                        Bundle bundle = new Bundle();
                        bundle.putString("url",item.getContent());
                        bundle.putString("title",item.getMessageType());
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("bundle",bundle);
                    }else {
                        intent = new Intent(mContext,MessageDeSystemActivity.class);
                    }
                }else{
                    // Any code not matched above falls back to the system message screen.
                    intent = new Intent(mContext,MessageDeSystemActivity.class);
                }

                if(intent != null){
                    intent.putExtra("messageId",item.getMessageListId());

                    mContext.startActivity(intent);

                    // The read flag is set on the item itself and the row is redrawn, so the faded
                    // style appears without reloading the list.
                    item.setReadStatus("1");
                    notifyItemChanged(list.indexOf(item));
                }


            }
        });

    }


}
