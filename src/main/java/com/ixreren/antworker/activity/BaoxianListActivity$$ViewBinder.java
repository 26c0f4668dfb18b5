/*
 * Binds the activity's list view and no-data label by id, fails through findRequiredView if either
 * is missing, and routes clicks on the title's right button to target.onClick; unbind clears both
 * fields again.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class BaoxianListActivity$$ViewBinder<T extends BaoxianListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mailaddress_listview, "field 'mailaddress_listview'");
    target.mailaddress_listview = finder.castView(view, R.id.mailaddress_listview, "field 'mailaddress_listview'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one double
    // tap starts onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.mailaddress_listview = null;
    target.nodata_tv = null;
  }
}
