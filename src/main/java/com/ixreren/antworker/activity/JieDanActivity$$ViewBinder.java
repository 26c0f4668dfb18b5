/*
 * Connects JieDanActivity's view fields to its layout: bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target, and unbind nulls the same
 * seven fields. The tx_wddd view also gets a click listener that forwards to the activity's
 * onClick. ButterKnife.bind(this) in the activity's onCreate runs bind, so the fields hold views
 * only after that call, and ButterKnife.unbind in onDestroy runs unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.MyGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class JieDanActivity$$ViewBinder<T extends JieDanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is not in the layout, so every one
    // of these ids must exist in activity_jieorder.
    view = finder.findRequiredView(source, R.id.tx_wjdd, "field 'tx_wjdd'");
    target.tx_wjdd = finder.castView(view, R.id.tx_wjdd, "field 'tx_wjdd'");
    view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
    target.order_listvew = finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
    view = finder.findRequiredView(source, R.id.tx_wddd, "field 'tx_wddd' and method 'onClick'");
    target.tx_wddd = finder.castView(view, R.id.tx_wddd, "field 'tx_wddd'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popWind_gridview, "field 'popWind_gridview'");
    target.popWind_gridview = finder.castView(view, R.id.popWind_gridview, "field 'popWind_gridview'");
    view = finder.findRequiredView(source, R.id.popWind_gridview2, "field 'popWind_gridview2'");
    target.popWind_gridview2 = finder.castView(view, R.id.popWind_gridview2, "field 'popWind_gridview2'");
    view = finder.findRequiredView(source, R.id.orderr_city_select, "field 'orderr_city_select'");
    target.orderr_city_select = finder.castView(view, R.id.orderr_city_select, "field 'orderr_city_select'");
  }

  /**
   * Drops the activity's references to its views; after this the fields are null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.tx_wjdd = null;
    target.order_listvew = null;
    target.no_order_layout = null;
    target.tx_wddd = null;
    target.popWind_gridview = null;
    target.popWind_gridview2 = null;
    target.orderr_city_select = null;
  }
}
