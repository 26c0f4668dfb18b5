/*
 * Binds the fragment's list view and refresh layout to their fields by resource id, and sets both
 * fields back to null on unbind.
 */
package com.ixreren.antworker.yijia.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImageFragment2$$ViewBinder<T extends com.ixreren.antworker.yijia.fragment.ImageFragment2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Required lookups: if either id is missing from the inflated layout, binding fails with
        // an error that quotes the field description instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'imageListView'");
        target.imageListView = (ListView) finder.castView(view, R.id.listview, "field 'imageListView'");
        view = (View) finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
        target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");

    }

    @Override
    public void unbind(T target) {

        target.imageListView = null;
        target.mRefresh = null;

    }

}
