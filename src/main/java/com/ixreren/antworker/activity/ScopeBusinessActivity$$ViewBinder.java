/*
 * Binds ScopeBusinessActivity's annotated views: bind looks up each required view by id in the
 * source, casts it into the matching target field, and wires the tv_add and tv_city clicks to the
 * target's onClick; unbind clears the three fields again.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import com.ixreren.antworker.R;

public class ScopeBusinessActivity$$ViewBinder<T extends com.ixreren.antworker.activity.ScopeBusinessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so the layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        // DebouncingOnClickListener drops rapid repeat clicks, so target.onClick runs once per
        // burst of taps.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                                                   android.view.View p0
                                                   ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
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
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.tvAdd = null;
        target.tvCity = null;
    }
}
