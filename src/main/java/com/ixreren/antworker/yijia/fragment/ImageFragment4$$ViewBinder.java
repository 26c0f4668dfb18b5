/*
 * Finds the list view and the refresh layout in the inflated layout and stores them in the
 * fragment's two bound fields, and clears both fields again on unbind.
 */
package com.ixreren.antworker.yijia.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImageFragment4$$ViewBinder<T extends ImageFragment4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // the layout, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.listview, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.listview, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  /**
   * Runs through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops holding
   * the destroyed views.
   */
  @Override public void unbind(T target) {
    target.imageListView = null;
    target.mRefresh = null;
  }
}
