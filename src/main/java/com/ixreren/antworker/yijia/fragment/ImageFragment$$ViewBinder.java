/*
 * Wires an ImageFragment's two views: bind looks up the list view and the refresh layout in source
 * by id, casts them and stores them in the target's fields, failing through the finder if either
 * is absent. unbind nulls both fields so the target stops holding the views.
 */
package com.ixreren.antworker.yijia.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImageFragment$$ViewBinder<T extends com.ixreren.antworker.yijia.fragment.ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.listview, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.imageListView = null;
    target.mRefresh = null;
  }
}
