/*
 * Looks up each view of SetPayPassActivity's layout by id and casts it into the matching field of
 * the target. The two eye icons and the confirm text get click listeners that all call the one
 * target.onClick, which then branches on the view id. bind must run after the target's content
 * view is set, because every lookup is required and fails when the id is absent. unbind later
 * clears the same five fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class SetPayPassActivity$$ViewBinder<T extends com.ixreren.antworker.activity.SetPayPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap toggles the eye icon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'");
    target.etPasswordAgain = finder.castView(view, R.id.et_password_again, "field 'etPasswordAgain'");
    view = finder.findRequiredView(source, R.id.iv_scan2, "field 'ivScan2' and method 'onClick'");
    target.ivScan2 = finder.castView(view, R.id.iv_scan2, "field 'ivScan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
    target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.ivScan = null;
    target.etPasswordAgain = null;
    target.ivScan2 = null;
    target.tvCer = null;
  }
}
