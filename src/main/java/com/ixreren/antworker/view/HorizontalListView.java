/*
 * Places every adapter item side by side in one horizontal LinearLayout inside the scroll view,
 * and no off-screen views are recycled. setAdapter moves the data observer from the old adapter to
 * the new one, then calls fillRow. fillRow rebuilds the whole row, and it runs again on each
 * change or invalidation the adapter reports.
 */
package com.ixreren.antworker.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of its adapter's item views that scrolls sideways; the row is rebuilt whenever the
 * adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout mRow;
    private ListAdapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillRow();
    }

    private void fillRow() {
        // Old item views go back to a one-type adapter as convert views.
        int old = mRow.getChildCount();
        // The children are copied out before removeAllViews so they can still be passed back to
        // the adapter as convert views.
        View[] previous = new View[old];
        for (int i = 0; i < old; i++) {
            previous[i] = mRow.getChildAt(i);
        }
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // With more than one view type, the old view at a position may be of another type, so
        // convert views are passed only when there is a single type. Positions past the old child
        // count always get null.
        boolean reuse = mAdapter.getViewTypeCount() == 1;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View convert = reuse && i < old ? previous[i] : null;
            View item = mAdapter.getView(i, convert, mRow);
            mRow.addView(item);
        }
    }
}
