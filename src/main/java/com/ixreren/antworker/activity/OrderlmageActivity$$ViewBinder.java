/*
 * Wires OrderlmageActivity's views and click handling. bind looks up each required view in the
 * source by id and stores seven of them in the target's fields. It also attaches debounced click
 * listeners on four ids, and every one of them calls target.onClick. unbind nulls the same seven
 * fields but leaves the listeners on the views. findRequiredView throws when an id is absent, and
 * the quoted text names the field or method that needed it.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class OrderlmageActivity$$ViewBinder<T extends com.ixreren.antworker.activity.OrderlmageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.listview, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
    target.rel_title = finder.castView(view, R.id.rel_title, "field 'rel_title'");
    view = finder.findRequiredView(source, R.id.button_layout, "field 'button_layout'");
    target.button_layout = finder.castView(view, R.id.button_layout, "field 'button_layout'");
    view = finder.findRequiredView(source, R.id.viewbuttom, "field 'viewbuttom'");
    // viewbuttom is a plain View field, so the found view is assigned without a cast.
    target.viewbuttom =view;
    view = finder.findRequiredView(source, R.id.button_layout2, "field 'button_layout2'");
    target.button_layout2 = finder.castView(view, R.id.button_layout2, "field 'button_layout2'");
    // One lookup serves both the ys_button field and its click listener, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.ys_button, "field 'ys_button' and method 'onClick'");
    target.ys_button = finder.castView(view, R.id.ys_button, "field 'ys_button'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on one of
    // these buttons reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three ids are bound only for clicks. The activity keeps no field for them and looks up
    // the title button with findViewById when it needs it.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancle_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure_delete_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the listeners set in bind stay attached.
    target.imageListView = null;
    target.mRefresh = null;
    target.rel_title = null;
    target.button_layout = null;
    target.viewbuttom = null;
    target.button_layout2 = null;
    target.ys_button = null;
  }
}
