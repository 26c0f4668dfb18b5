/*
 * Binds MyInviteActivity's views with ButterKnife. bind looks up six views by id in source, casts
 * them into the activity's fields, and connects both tab TextViews to the activity's onClick.
 * unbind clears the same six fields. bind must run before the activity uses these fields, and
 * onCreate does this by calling ButterKnife.bind first.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyInviteActivity$$ViewBinder<T extends com.ixreren.antworker.activity.MyInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the id is not in source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.rv_myinvite, "field 'rvMyinvite'");
    target.rvMyinvite = finder.castView(view, R.id.rv_myinvite, "field 'rvMyinvite'");
    view = finder.findRequiredView(source, R.id.tv_myinvite_null, "field 'tvMyinviteNull'");
    target.tvMyinviteNull = finder.castView(view, R.id.tv_myinvite_null, "field 'tvMyinviteNull'");
    view = finder.findRequiredView(source, R.id.tx_wxyq, "field 'tx_wxyq' and method 'onClick'");
    target.tx_wxyq = finder.castView(view, R.id.tx_wxyq, "field 'tx_wxyq'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then passes the view to onClick, which picks the tab by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_jdyq, "field 'tx_jdyq' and method 'onClick'");
    target.tx_jdyq = finder.castView(view, R.id.tx_jdyq, "field 'tx_jdyq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_wxyq, "field 'line_wxyq'");
    // The underline views are stored as plain View, so no cast is needed.
    target.line_wxyq = view;
    view = finder.findRequiredView(source, R.id.line_jdyq, "field 'line_jdyq'");
    target.line_jdyq = view;
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the activity no longer reaches them; the click listeners set on
    // the views are not removed.
    target.rvMyinvite = null;
    target.tvMyinviteNull = null;
    target.tx_wxyq = null;
    target.tx_jdyq = null;
    target.line_wxyq = null;
    target.line_jdyq = null;
  }
}
