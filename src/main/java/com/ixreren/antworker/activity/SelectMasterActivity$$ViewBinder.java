/*
 * Binds SelectMasterActivity's list, bottom status text and empty-state text by id into the
 * target's fields, and routes clicks on the title-bar right button to the target's onClick without
 * storing that view.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import com.ixreren.antworker.R;

public class SelectMasterActivity$$ViewBinder<T extends com.ixreren.antworker.activity.SelectMasterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with its description if the id is missing from the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.mailaddress_listview, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.mailaddress_listview, "field 'pullToRefreshListView'");
        view = finder.findRequiredView(source, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
        target.tv_bottom_statue = finder.castView(view, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
        view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                                                   android.view.View p0
                                                   ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * The title button has no field, so only the three bound fields are cleared.
     */
    @Override public void unbind(T target) {
        target.pullToRefreshListView = null;
        target.tv_bottom_statue = null;
        target.tv_nodata = null;
    }
}
