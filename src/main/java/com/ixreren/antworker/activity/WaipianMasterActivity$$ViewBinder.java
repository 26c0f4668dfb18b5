/*
 * Connects WaipianMasterActivity's layout to its fields and to its click handler. bind looks up
 * each view by id inside source and stores it in the target's matching field. Most views are cast
 * to the field's declared type, while the two line fields take the plain View. Clicks on eight of
 * the ids are routed to target.onClick. unbind nulls the same fifteen fields so that the activity
 * no longer refers to its views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.MyGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The type parameter is bounded to WaipianMasterActivity, so bind and unbind can write that
 * activity's package-visible fields directly on any instance or subclass.
 */
public class WaipianMasterActivity$$ViewBinder<T extends WaipianMasterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for ButterKnife.bind(this) that is the
   * activity itself. findRequiredView fails with the given description text when an id is absent,
   * so the layout must contain every id listed here for binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id carries both a field and a click handler, so the one looked-up view is cast into the
    // field and also given a listener.
    view = finder.findRequiredView(source, R.id.tx_tjsf, "field 'tx_tjsf' and method 'onClick'");
    target.tx_tjsf = finder.castView(view, R.id.tx_tjsf, "field 'tx_tjsf'");
    // DebouncingOnClickListener ignores a further click posted before the first one has been
    // handled, so a quick double tap reaches target.onClick once. target is final so the anonymous
    // listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_wdsc, "field 'tx_wdsc' and method 'onClick'");
    target.tx_wdsc = finder.castView(view, R.id.tx_wdsc, "field 'tx_wdsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to popWind_gridview3, ids are bound to fields only, with no click handler.
    view = finder.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout'");
    target.shaixuan_layout = finder.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'");
    view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
    target.order_listvew = finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
    view = finder.findRequiredView(source, R.id.order_publish, "field 'order_publish' and method 'onClick'");
    target.order_publish = finder.castView(view, R.id.order_publish, "field 'order_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shouchang_line and tuijin_line are declared as plain View, so the found view is assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.shouchang_line, "field 'shouchang_line'");
    target.shouchang_line = view;
    view = finder.findRequiredView(source, R.id.tuijin_line, "field 'tuijin_line'");
    target.tuijin_line = view;
    view = finder.findRequiredView(source, R.id.master_type_layout, "field 'master_type_layout'");
    target.master_type_layout = finder.castView(view, R.id.master_type_layout, "field 'master_type_layout'");
    view = finder.findRequiredView(source, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    target.shaixuan_layout2 = finder.castView(view, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    view = finder.findRequiredView(source, R.id.popWind_gridview, "field 'popWind_gridview'");
    target.popWind_gridview = finder.castView(view, R.id.popWind_gridview, "field 'popWind_gridview'");
    view = finder.findRequiredView(source, R.id.popWind_gridview2, "field 'popWind_gridview2'");
    target.popWind_gridview2 = finder.castView(view, R.id.popWind_gridview2, "field 'popWind_gridview2'");
    view = finder.findRequiredView(source, R.id.orderr_city_select, "field 'orderr_city_select'");
    target.orderr_city_select = finder.castView(view, R.id.orderr_city_select, "field 'orderr_city_select'");
    view = finder.findRequiredView(source, R.id.tdui_name, "field 'tdui_name'");
    target.tdui_name = finder.castView(view, R.id.tdui_name, "field 'tdui_name'");
    view = finder.findRequiredView(source, R.id.popWind_gridview3, "field 'popWind_gridview3'");
    target.popWind_gridview3 = finder.castView(view, R.id.popWind_gridview3, "field 'popWind_gridview3'");
    // The remaining five ids have no field in the activity; each view is looked up only to attach
    // the shared onClick.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_delete_chongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_delete_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhaoshifu_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on the views and still hold target
   * until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.tx_tjsf = null;
    target.tx_wdsc = null;
    target.shaixuan_layout = null;
    target.order_listvew = null;
    target.no_order_layout = null;
    target.order_publish = null;
    target.shouchang_line = null;
    target.tuijin_line = null;
    target.master_type_layout = null;
    target.shaixuan_layout2 = null;
    target.popWind_gridview = null;
    target.popWind_gridview2 = null;
    target.orderr_city_select = null;
    target.tdui_name = null;
    target.popWind_gridview3 = null;
  }
}
