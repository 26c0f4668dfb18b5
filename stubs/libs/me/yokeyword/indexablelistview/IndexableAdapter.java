// Stand-in for IndexableListView's IndexableAdapter (old API): makes the title and entry rows of an IndexableStickyListView.
package me.yokeyword.indexablelistview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexEntity> {
    private final DataSetObservable mObservable = new DataSetObservable();
    private List<T> mSourceItems = new ArrayList<>();

    /** A title row: the returned TextView shows a group's letter or a header's title. */
    protected abstract TextView onCreateTitleViewHolder(ViewGroup parent);

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(ViewHolder holder, T entity);

    /** The entries last bound to the list (without the headers' entries). */
    public List<T> getSourceItems() {
        return mSourceItems;
    }

    /** Shows the entries again, e.g. after their fields changed. */
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    void setSourceItems(List<T> items) {
        mSourceItems = items;
    }

    void registerObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
