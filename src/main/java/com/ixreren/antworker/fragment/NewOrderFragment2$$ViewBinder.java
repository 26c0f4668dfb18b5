/*
 * Connects the NewOrderFragment2 layout to the fragment's fields and its single onClick handler.
 * bind takes each view id in turn, looks the view up in source, casts it to the field's type and
 * stores it on target; for ids that also need a click handler, it attaches a listener that
 * forwards to target.onClick. unbind clears the same fields afterwards. bind must run before any
 * code on the target reads these fields, because they stay null until then.
 */
package com.ixreren.antworker.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class NewOrderFragment2$$ViewBinder<T extends com.ixreren.antworker.fragment.NewOrderFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string if the id is not
    // in the inflated layout, so a layout missing this id breaks binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tx_wjdd, "field 'tx_wjdd' and method 'onClick'");
    // castView casts the found view to the declared field type, here TextView, and reports the id
    // and field name if the cast does not fit.
    target.tx_wjdd = finder.castView(view, R.id.tx_wjdd, "field 'tx_wjdd'");
    // The DebouncingOnClickListener wrapper drops a click that arrives while an earlier debounced
    // click is still pending. The kept click goes to target.onClick with the clicked view, so
    // onClick tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_wfdd, "field 'tx_wfdd' and method 'onClick'");
    target.tx_wfdd = finder.castView(view, R.id.tx_wfdd, "field 'tx_wfdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout' and method 'onClick'");
    target.shaixuan_layout = finder.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id only fills a field. The description has no method part, so no click listener is
    // attached.
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
    view = finder.findRequiredView(source, R.id.order_publish, "field 'order_publish' and method 'onClick'");
    target.order_publish = finder.castView(view, R.id.order_publish, "field 'order_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_layout, "field 'status_layout'");
    target.status_layout = finder.castView(view, R.id.status_layout, "field 'status_layout'");
    // The line_wjdd and line_wfdd fields are declared as plain View, so the found view is stored
    // without castView.
    view = finder.findRequiredView(source, R.id.line_wjdd, "field 'line_wjdd'");
    target.line_wjdd = view;
    view = finder.findRequiredView(source, R.id.line_wfdd, "field 'line_wfdd'");
    target.line_wfdd = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.popWind_gridview, "field 'popWind_gridview'");
    target.popWind_gridview = finder.castView(view, R.id.popWind_gridview, "field 'popWind_gridview'");
    view = finder.findRequiredView(source, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    target.shaixuan_layout2 = finder.castView(view, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    view = finder.findRequiredView(source, R.id.orderr_status_search, "field 'orderr_status_search'");
    target.orderr_status_search = finder.castView(view, R.id.orderr_status_search, "field 'orderr_status_search'");
    // The layout id viewpager is stored in the field jdviewPager, so the id and the field name do
    // not match here.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'jdviewPager'");
    target.jdviewPager = finder.castView(view, R.id.viewpager, "field 'jdviewPager'");
    view = finder.findRequiredView(source, R.id.viewpager2, "field 'viewpager2'");
    target.viewpager2 = finder.castView(view, R.id.viewpager2, "field 'viewpager2'");
    // This and the next three ids get only a click listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.dialog_delete_chongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_delete_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_dialog2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the fourteen fields that bind assigned. The click listeners stay on the views,
    // and the target must not touch these fields until it is bound again.
    target.tx_wjdd = null;
    target.tx_wfdd = null;
    target.shaixuan_layout = null;
    target.no_order_layout = null;
    target.order_publish = null;
    target.status_layout = null;
    target.line_wjdd = null;
    target.line_wfdd = null;
    target.scrollView = null;
    target.popWind_gridview = null;
    target.shaixuan_layout2 = null;
    target.orderr_status_search = null;
    target.jdviewPager = null;
    target.viewpager2 = null;
  }
}
