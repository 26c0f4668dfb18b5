/*
 * Binds the three views MasterPaiqiActivity needs, which are the two list views and the no-data
 * label, and clears those fields again on unbind.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class MasterPaiqiActivity$$ViewBinder<T extends MasterPaiqiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and castView
    // converts the view to the field's type. The quoted field name appears in the failure message.
    view = finder.findRequiredView(source, R.id.dialog_left_listview, "field 'dialog_left_listview'");
    target.dialog_left_listview = finder.castView(view, R.id.dialog_left_listview, "field 'dialog_left_listview'");
    view = finder.findRequiredView(source, R.id.dialog_midden_listview, "field 'dialog_midden_listview'");
    target.dialog_midden_listview = finder.castView(view, R.id.dialog_midden_listview, "field 'dialog_midden_listview'");
    view = finder.findRequiredView(source, R.id.noDate, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.noDate, "field 'noDate'");
  }

  @Override public void unbind(T target) {
    target.dialog_left_listview = null;
    target.dialog_midden_listview = null;
    target.noDate = null;
  }
}
