/*
 * Feeds a ViewPager from a fixed list of views. Each position is mapped to a view by taking it
 * modulo the list size, so a large page count cycles through a few views. Each page forwards taps
 * to the listener with its index in the list.
 */
package com.ixreren.antworker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限轮播图 PagerAdaper
 */

public class HomePagerAdapter extends PagerAdapter {
    /**
     * Views are reused as pages, and a view can be attached to only one page at a time.
     */
    private List<View>    mLists = new ArrayList<>();
    private OnItemClickListener mItemClickListener;


    public HomePagerAdapter(List<View> lists, OnItemClickListener itemClickListener) {
        mLists = lists;
        this.mItemClickListener = itemClickListener;
    }

    /**
     * One to three views give an exact page count. Four or more give Integer.MAX_VALUE so that
     * paging seems endless. A null or empty list gives 0 pages.
     */
    @Override
    public int getCount() {
       int size;
       if (mLists != null && !mLists.isEmpty()){
           if (mLists.size() == 1){
               size = 1;
           }else if (mLists.size() == 2){
               size = 2;
           }else if (mLists.size() == 3){
               size = 3;
           }else{
               size = Integer.MAX_VALUE;
           }
       }else{
           size = 0;
       }
        return size;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = null;
        if (mLists.size() > 0) {
            // With 5 views, position 12 maps to view 2, and that index is what the listener
            // receives.
            final int newPosition = position % mLists.size();
            v = mLists.get(newPosition);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, newPosition);
                }
            });
            // The same view may still be attached from another position that maps to it, so it is
            // detached first; adding a view that already has a parent throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
            container.addView(v);
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same modulo mapping as instantiateItem to find the view to remove.
        if (mLists.size() > 0) {
            int newPosition = position % mLists.size();
            container.removeView(mLists.get(newPosition));
        }
    }




    public static interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
