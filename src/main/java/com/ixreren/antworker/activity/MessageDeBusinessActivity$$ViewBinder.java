/*
 * Connects MessageDeBusinessActivity's six text views to their ids. The date, name, content and
 * title views are only stored on the target. tv_yipizun and tv_liji also get a
 * DebouncingOnClickListener that forwards to the target's onClick, so the activity's one switch
 * handles both. unbind nulls all six fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class MessageDeBusinessActivity$$ViewBinder<T extends MessageDeBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The debouncing listener ignores a click that arrives before an earlier one has been handled
    // on the main thread, so a quick double tap calls onClick once.
    view = finder.findRequiredView(source, R.id.tv_yipizun, "field 'tvYipizun' and method 'onClick'");
    target.tvYipizun = finder.castView(view, R.id.tv_yipizun, "field 'tvYipizun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_liji, "field 'tvLiji' and method 'onClick'");
    target.tvLiji = finder.castView(view, R.id.tv_liji, "field 'tvLiji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvYipizun = null;
    target.tvLiji = null;
    target.tvTitle = null;
  }
}
