/*
 * Shows a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view at the
 * position to the container and returns it as the page key, destroyItem removes it, and
 * isViewFromObject matches pages by identity.
 */
package com.ixreren.antworker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over the member card views, one page per card.
 */
public class VipViewpageAdapter extends PagerAdapter {
    private List<View> viewList;

    public VipViewpageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so each view must be free when it is added. destroyItem
        // removes it so it can be added again later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
