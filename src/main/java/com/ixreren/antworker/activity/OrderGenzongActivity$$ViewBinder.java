package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderGenzongActivity$$ViewBinder<T extends OrderGenzongActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Called to bind views to a Binder instance.
     *
     * @param finder Aid to do the findView's for you!
     * @param target Target class that have views you want binding.
     * @param source The root {@link View} of the specified {@code resource}.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the field name in its message when the layout lacks the id,
        // so a renamed view id breaks binding at startup.
        view = finder.findRequiredView(source, R.id.recycle1, "field 'recruitmentRecl'");
        target.recruitmentRecl = (RecyclerView) finder.castView(view, R.id.recycle1, "field 'recruitmentRecl'");
        view = finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
        target.layList = (LinearLayout) finder.castView(view, R.id.lay_list, "field 'layList'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
        target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
        target.rel_title = (RelativeLayout) finder.castView(view, R.id.rel_title, "field 'rel_title'");
    }

    /**
     * Reset field values.
     *
     * @param target Target class that have views bound.
     */
    @Override
    public void unbind(T target) {
        // Every bound view field becomes null after unbind, which is why callbacks arriving after
        // onDestroy must null-check views such as mRefresh.
        target.recruitmentRecl = null;
        target.layList = null;
        target.layEmpty = null;
        target.mRefresh = null;
        target.rel_title = null;
    }
}
