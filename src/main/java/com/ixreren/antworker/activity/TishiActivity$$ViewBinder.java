/*
 * Generated ButterKnife binder for TishiActivity. It finds the title, content and confirm views by
 * ID, stores them in the activity's fields and routes confirm taps through a debounced listener to
 * target.onClick. unbind nulls all three fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class TishiActivity$$ViewBinder<T extends TishiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
    target.dialog_title = finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialog_content'");
    target.dialog_content = finder.castView(view, R.id.dialog_content, "field 'dialog_content'");
    view = finder.findRequiredView(source, R.id.dialog_sure, "field 'dialog_sure' and method 'onClick'");
    target.dialog_sure = finder.castView(view, R.id.dialog_sure, "field 'dialog_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same three fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.dialog_title = null;
    target.dialog_content = null;
    target.dialog_sure = null;
  }
}
