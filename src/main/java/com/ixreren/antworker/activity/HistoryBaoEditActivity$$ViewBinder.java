/*
 * Connects HistoryBaoEditActivity's three text inputs and two layouts to their views by id, and
 * forwards clicks on the add_baoxian view to the activity's onClick. unbind nulls the five fields
 * but does not remove the click listener.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class HistoryBaoEditActivity$$ViewBinder<T extends com.ixreren.antworker.activity.HistoryBaoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids throws while binding,
   * with the quoted field text in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baozhang_name, "field 'baozhang_name'");
    target.baozhang_name = finder.castView(view, R.id.baozhang_name, "field 'baozhang_name'");
    view = finder.findRequiredView(source, R.id.baozhang_tel, "field 'baozhang_tel'");
    target.baozhang_tel = finder.castView(view, R.id.baozhang_tel, "field 'baozhang_tel'");
    view = finder.findRequiredView(source, R.id.baozhang_shenNumber, "field 'baozhang_shenNumber'");
    target.baozhang_shenNumber = finder.castView(view, R.id.baozhang_shenNumber, "field 'baozhang_shenNumber'");
    view = finder.findRequiredView(source, R.id.baoxian_data_layout, "field 'baoxian_data_layout'");
    target.baoxian_data_layout = finder.castView(view, R.id.baoxian_data_layout, "field 'baoxian_data_layout'");
    view = finder.findRequiredView(source, R.id.baoxian_content_layout, "field 'baoxian_content_layout'");
    target.baoxian_content_layout = finder.castView(view, R.id.baoxian_content_layout, "field 'baoxian_content_layout'");
    // add_baoxian has no field, only a handler, so the view is looked up just to attach the
    // debouncing listener, which drops a tap that follows too soon after another.
    view = finder.findRequiredView(source, R.id.add_baoxian, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.baozhang_name = null;
    target.baozhang_tel = null;
    target.baozhang_shenNumber = null;
    target.baoxian_data_layout = null;
    target.baoxian_content_layout = null;
  }
}
