package com.ixreren.antworker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless month pager over a few recycled views: page n shows views[n % views.length], so three
 * cards cover every month while the caller updates the card that comes into view.
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    /**
     * Callers start in the middle of this range so they can page both ways.
     */
    private static final int PAGE_COUNT = 1000;
    private V[] views;

    public CalendarViewAdapter(V[] views) {
        this.views = views;
    }

    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        // A card is reused for several pages, so it is added again each time: the pager lays it out at its new page.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The card stays attached: it may already be showing another page.
    }
}
