/*
 * Binds three views of NewOrderListFragment2 from its layout. bind looks up each required id in
 * source, casts it into the matching field, and gives the publish view a click listener that
 * forwards to the fragment's onClick. unbind nulls the same three fields, so the fragment keeps no
 * views after teardown.
 */
package com.ixreren.antworker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NewOrderListFragment2$$ViewBinder<T extends NewOrderListFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
    target.order_listvew = finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
    view = finder.findRequiredView(source, R.id.order_publish, "field 'order_publish' and method 'onClick'");
    target.order_publish = finder.castView(view, R.id.order_publish, "field 'order_publish'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
  }

  @Override public void unbind(T target) {
    target.order_listvew = null;
    target.order_publish = null;
    target.no_order_layout = null;
  }
}
