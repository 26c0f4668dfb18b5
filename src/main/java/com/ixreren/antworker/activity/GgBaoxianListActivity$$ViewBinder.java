/*
 * Binds GgBaoxianListActivity's list view and sure view from its layout by id, sends taps on sure
 * to the activity's onClick, and sets both fields back to null on unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class GgBaoxianListActivity$$ViewBinder<T extends GgBaoxianListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mailaddress_listview, "field 'mailaddress_listview'");
    target.mailaddress_listview = finder.castView(view, R.id.mailaddress_listview, "field 'mailaddress_listview'");
    // findRequiredView throws if this id is missing from the layout, and this text, naming both
    // the field and the click handler, is what that error reports.
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mailaddress_listview = null;
    target.sure = null;
  }
}
