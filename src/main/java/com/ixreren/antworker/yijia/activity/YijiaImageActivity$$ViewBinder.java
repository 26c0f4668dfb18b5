/*
 * Binds the views of YijiaImageActivity's layout to its fields, routes taps on three buttons to
 * its onClick through debouncing listeners, and clears those fields again in unbind.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class YijiaImageActivity$$ViewBinder<T extends com.ixreren.antworker.yijia.activity.YijiaImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error, so a layout missing any of these views fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.listview, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.listview, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.button_layout, "field 'button_layout'");
    target.button_layout = finder.castView(view, R.id.button_layout, "field 'button_layout'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'status_layout'");
    target.status_layout = finder.castView(view, R.id.status_layout, "field 'status_layout'");
    view = finder.findRequiredView(source, R.id.viewbuttom, "field 'viewbuttom'");
    // No cast is needed here because viewbuttom is declared as a plain View.
    target.viewbuttom = view;
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the title
    // button, cancel or delete does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancle_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure_delete_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.imageListView = null;
    target.mRefresh = null;
    target.button_layout = null;
    target.status_layout = null;
    target.viewbuttom = null;
  }
}
