package com.ixreren.antworker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of page views. Each time another page becomes the current one, the
 * listener gets its one-based number (the first page reports 1).
 */
public class NormalPagerAdapter extends PagerAdapter {
    private List<View> views;
    private ScrollListener mListener;
    private int mCurrent = -1;

    public interface ScrollListener {
        void onScroll(int surPosition);
    }

    public NormalPagerAdapter(List<View> views, ScrollListener listener) {
        this.views = views;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this on every layout pass; only a change of page is reported.
        if (position != mCurrent) {
            mCurrent = position;
            if (mListener != null) {
                mListener.onScroll(position + 1);
            }
        }
    }
}
