/*
 * Connects the image activity's layout to its fields and click handler. bind looks up each
 * required view in the source and stores the pager and four underline views on the target. It also
 * gives each of the four tabs its own debouncing listener that forwards to target.onClick. unbind
 * clears those view fields again.
 */
package com.ixreren.antworker.yijia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class YijiaOrderImageActivity$$ViewBinder<T extends YijiaOrderImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so binding cannot
    // finish on a layout that lacks any of these ids.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.line_status, "field 'line_status'");
    target.line_status = view;
    view = finder.findRequiredView(source, R.id.line_status2, "field 'line_status2'");
    target.line_status2 = view;
    view = finder.findRequiredView(source, R.id.line_status3, "field 'line_status3'");
    target.line_status3 = view;
    view = finder.findRequiredView(source, R.id.line_status5, "field 'line_status5'");
    target.line_status5 = view;
    view = finder.findRequiredView(source, R.id.lay_celiang, "method 'onClick'");
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_cicun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quhuo_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_anzhuang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.line_status = null;
    target.line_status2 = null;
    target.line_status3 = null;
    target.line_status5 = null;
  }
}
