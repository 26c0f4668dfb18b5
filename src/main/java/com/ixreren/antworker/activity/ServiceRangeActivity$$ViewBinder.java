/*
 * Connects a ServiceRangeActivity to its layout: bind finds each view by id, stores the list and
 * range views in the activity's fields, and sends clicks on two views to the activity's doClick. A
 * view that is missing makes findRequiredView fail during bind. unbind clears the two fields
 * again.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class ServiceRangeActivity$$ViewBinder<T extends com.ixreren.antworker.activity.ServiceRangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    target.rvService = (RecyclerView) finder.castView(view, R.id.rv_service, "field 'rvService'");
    view = finder.findRequiredView(source, R.id.view_range, "field 'viewRange'");
    target.viewRange = view;
    view = finder.findRequiredView(source, R.id.add_city, "method 'doClick'");
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
    // burst of taps reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvService = null;
    target.viewRange = null;
  }
}
