package com.ixreren.antworker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Recycler adapter that inflates mLayoutId for every row and lets the subclass fill it in
 * convert. Its click numbering keeps slot 0 for a header, so the listener gets the row's index
 * in mDatas minus one: the first row reports -1, and callers read their list at position + 1.
 * The rows themselves start at adapter position 0, so holder.getLayoutPosition() inside convert
 * is the plain index in mDatas. After the rows comes the load-more footer, an empty row, so
 * getItemCount is the row count plus one and a count of 1 means no rows (WaitCheckActivity).
 */
public abstract class BaseLoadMoreHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener mOnItemClickListener;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * mDatas is kept, not copied, so the caller changes it and calls notifyDataSetChanged.
     */
    public BaseLoadMoreHeaderAdapter(Context mContext, RecyclerView recyclerView, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mLayoutId = mLayoutId;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = new View(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The listener is read at tap time, so one set after the rows exist still works.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position - 1);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            convert(mContext, holder, mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (mDatas == null ? 0 : mDatas.size()) + 1;
    }

    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, T t);
}
