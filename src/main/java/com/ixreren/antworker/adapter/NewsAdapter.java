/*
 * Shows home-page announcements in a RecyclerView: each entry gets a row with its title and date,
 * and a tap forwards the view and position to the listener given to the constructor. When the list
 * is empty, a single placeholder row with an empty-notice text is shown instead. getItemViewType
 * and getItemCount both read the size of the list, so the list must not be null. The list is held
 * as given, so a caller that changes it must notify the adapter.
 */
package com.ixreren.antworker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.HomeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeBean.DataBean.NewsBeansBean> newsBeansList;
    /**
     * The same format parses createTime and formats it again, so only the date part is shown. Text
     * after the date, such as a time of day, does not stop parsing, because parse(String) does not
     * need to consume the whole string.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared between binds and reset to null at the start of each one.
     */
    private Date time;
    private final int TITLE_VIEW = 1;
    private final int EMPTY_VIEW = 2;

    private NewsAdapter.OnItemClickListener mItemClickListener2;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public NewsAdapter(Context context, List<HomeBean.DataBean.NewsBeansBean> newsBeansList, NewsAdapter.OnItemClickListener mItemClickListener2) {
        this.context = context;
        this.newsBeansList = newsBeansList;
        this.mItemClickListener2 = mItemClickListener2;
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list the base class returns 0, which is not TITLE_VIEW, so
        // onCreateViewHolder builds the placeholder holder.
        return newsBeansList.size() > 0 ? TITLE_VIEW : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any view type other than TITLE_VIEW gets the empty-notice layout.
        if (viewType == TITLE_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            holder = new TitleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_home, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    /**
     * These are fields rather than locals. They are reset at the start of each bind, so a null
     * title or create time shows blank.
     */
    private String tvTitle = "", tvContent = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            tvTitle = "";
            tvContent = "";
            // Cleared before reading the item so that a missing or unparsable time shows blank
            // instead of the previous row's date.
            time = null;
            if (newsBeansList != null && newsBeansList.size() > 0) {
                if (newsBeansList.get(position).getAdTitle() != null) {
                    tvTitle = newsBeansList.get(position).getAdTitle();
                }
                if (newsBeansList.get(position).getCreateTime() != null) {
                    tvContent = newsBeansList.get(position).getCreateTime();
                    try {
                        // If parsing fails, time stays null and the date is shown blank below.
                        time = dateFormat.parse(tvContent);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            viewHolder.tv_title_item_home.setText(tvTitle);
            viewHolder.tv_time_item_home.setText(time != null ? dateFormat.format(time) : "");
            // The click reports the position this row was bound at.
            viewHolder.ll_item_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener2.onItemClick(v, position);
                }
            });
        } else {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            viewHolder.tvEmpty.setText("暂无公告");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so that the single placeholder row is still drawn.
        return newsBeansList.size() > 0 ? newsBeansList.size() : 1;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_home;
        private TextView tv_title_item_home;
        private TextView tv_time_item_home;

        private TitleViewHolder(View itemView) {
            super(itemView);
            ll_item_home = (LinearLayout) itemView.findViewById(R.id.ll_item_home);
            tv_title_item_home = (TextView) itemView.findViewById(R.id.tv_title_item_home);
            tv_time_item_home = (TextView) itemView.findViewById(R.id.tv_time_item_home);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmpty;

        private EmptyViewHolder(View itemView) {
            super(itemView);
            tvEmpty = itemView.findViewById(R.id.tv_empty_item_home);
        }
    }
}
