/*
 * Finds the fragment's list view and refresh layout by id in the given source and casts them onto
 * its two fields, and unbind nulls both fields again so the fragment keeps no views after its view
 * is torn down.
 */
package com.ixreren.antworker.yijia.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImageFragment3$$ViewBinder<T extends ImageFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, so a renamed
    // id is reported at bind time.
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
