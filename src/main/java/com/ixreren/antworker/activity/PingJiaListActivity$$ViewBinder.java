/*
 * Binds the two views that PingJiaListActivity marks with @Bind, looking each up by id in the
 * source and casting it into the activity's field, and clears both fields again on unbind.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PingJiaListActivity$$ViewBinder<T extends PingJiaListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_pj, "field 'rvPj'");
        target.rvPj = finder.castView(view, R.id.rv_pj, "field 'rvPj'");
        view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released once the activity is unbound.
        target.rvPj = null;
        target.mRefresh = null;
    }
}
