/*
 * Connects MessageDeOrderActivity's thirteen view fields, twelve TextViews and one LinearLayout,
 * to views in a layout by resource id. bind also attaches the activity's onClick handler to the
 * tv_liji view. unbind later releases every field again.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class MessageDeOrderActivity$$ViewBinder<T extends MessageDeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error quoting the field name when its id is missing from the
    // source. castView converts the view to the field's declared type, so a layout lacking any of
    // these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // This view is both stored in a field and given a click listener. The listener is attached
    // here, while the local variable still refers to this view, because the next lookup reuses
    // that variable.
    view = finder.findRequiredView(source, R.id.tv_liji, "field 'tvLiji' and method 'onClick'");
    target.tvLiji = finder.castView(view, R.id.tv_liji, "field 'tvLiji'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession. Each accepted click
    // calls target.onClick without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message'");
    target.layout_message = finder.castView(view, R.id.layout_message, "field 'layout_message'");
  }

  /**
   * Sets all thirteen fields that bind assigned to null; the click listener remains on the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvType = null;
    target.tvOrder = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tvLiji = null;
    target.tv_status = null;
    target.layout_message = null;
  }
}
