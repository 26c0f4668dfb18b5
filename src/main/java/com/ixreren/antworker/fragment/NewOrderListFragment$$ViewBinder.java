/*
 * Looks up the three views the order list fragment needs in the inflated layout by id and assigns
 * them to its fields, failing if any required view is missing. bind also wires the publish
 * button's click to the fragment's onClick, and unbind clears the same three fields again.
 */
package com.ixreren.antworker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NewOrderListFragment$$ViewBinder<T extends NewOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
    target.order_listvew = finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
    view = finder.findRequiredView(source, R.id.order_publish, "field 'order_publish' and method 'onClick'");
    target.order_publish = finder.castView(view, R.id.order_publish, "field 'order_publish'");
    // Clicks go through a debouncing listener to the fragment's onClick, so a burst of rapid taps
    // is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; nulls the fields so the
   * fragment keeps no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.order_listvew = null;
    target.order_publish = null;
    target.no_order_layout = null;
  }
}
