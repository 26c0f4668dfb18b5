/*
 * Wires NewOrderFragment to its inflated layout through ButterKnife. bind resolves each id against
 * source through the Finder and stores the cast view in the matching package-visible field. For
 * the clickable ids it also installs a debouncing listener that hands the tapped view to the
 * fragment's single onClick(View). unbind clears the same fields afterwards. Every lookup uses
 * findRequiredView, so an id missing from the layout makes bind fail instead of leaving a field
 * null. bind must run after inflation and before the fragment uses these fields.
 */
package com.ixreren.antworker.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NewOrderFragment$$ViewBinder<T extends com.ixreren.antworker.fragment.NewOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind(target, view) call. The third argument of each lookup is only
   * the description used in the failure message, naming the field, the method or both that needed
   * the id.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_wjdd, "field 'tx_wjdd' and method 'onClick'");
    target.tx_wjdd = (TextView) finder.castView(view, R.id.tx_wjdd, "field 'tx_wjdd'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap on a header or button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_wfdd, "field 'tx_wfdd' and method 'onClick'");
    target.tx_wfdd = (TextView) finder.castView(view, R.id.tx_wfdd, "field 'tx_wfdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout' and method 'onClick'");
    target.shaixuan_layout = (LinearLayout) finder.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the containers that follow are field-only bindings; no listener is attached
    // here, and the fragment configures them itself.
    view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
    target.order_listvew = (PullToRefreshListView) finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
    view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
    target.no_order_layout = (LinearLayout) finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
    view = finder.findRequiredView(source, R.id.order_publish, "field 'order_publish' and method 'onClick'");
    target.order_publish = (TextView) finder.castView(view, R.id.order_publish, "field 'order_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_layout, "field 'status_layout'");
    target.status_layout = (LinearLayout) finder.castView(view, R.id.status_layout, "field 'status_layout'");
    view = finder.findRequiredView(source, R.id.line_wjdd, "field 'line_wjdd'");
    // A field typed as plain View needs no castView; the indicator lines are only shown or hidden.
    target.line_wjdd = view;
    view = finder.findRequiredView(source, R.id.line_wfdd, "field 'line_wfdd'");
    target.line_wfdd = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (HorizontalScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.popWind_gridview, "field 'popWind_gridview'");
    target.popWind_gridview = (GridView) finder.castView(view, R.id.popWind_gridview, "field 'popWind_gridview'");
    view = finder.findRequiredView(source, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    target.shaixuan_layout2 = (LinearLayout) finder.castView(view, R.id.shaixuan_layout2, "field 'shaixuan_layout2'");
    view = finder.findRequiredView(source, R.id.orderr_status_search, "field 'orderr_status_search'");
    target.orderr_status_search = (EditText) finder.castView(view, R.id.orderr_status_search, "field 'orderr_status_search'");
    // These four ids are bound for clicks only and get no field, so the fragment reacts to their
    // taps but holds no reference to the views.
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

  /**
   * Nulls only the fields set in bind; the click listeners are not removed here and stay on their
   * views, still referring to target.
   */
  @Override
  public void unbind(T target) {
    target.tx_wjdd = null;
    target.tx_wfdd = null;
    target.shaixuan_layout = null;
    target.order_listvew = null;
    target.no_order_layout = null;
    target.order_publish = null;
    target.status_layout = null;
    target.line_wjdd = null;
    target.line_wfdd = null;
    target.scrollView = null;
    target.popWind_gridview = null;
    target.shaixuan_layout2 = null;
    target.orderr_status_search = null;
  }
}
