/*
 * Binds SpecialWorkActivity's layout views into its fields and sends clicks on the two month
 * arrows and four layout areas to its single onClick method, following ButterKnife's
 * generated-binder contract. bind must run after the content view is set, because every lookup is
 * required and fails when the id is absent from the layout; unbind later clears the view fields.
 */
package com.ixreren.antworker.yijia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * T is bounded by SpecialWorkActivity so the binder can assign its package-private fields
 * directly; ButterKnife.bind(this) locates this class by the "$$ViewBinder" suffix on the
 * activity's name.
 */
public class SpecialWorkActivity$$ViewBinder<T extends SpecialWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not page the
    // calendar twice or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.month_next, "field 'monthNext' and method 'onClick'");
    target.monthNext = finder.castView(view, R.id.month_next, "field 'monthNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_calendar, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_calendar, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.djd_monut, "field 'djd_monut'");
    target.djd_monut = finder.castView(view, R.id.djd_monut, "field 'djd_monut'");
    view = finder.findRequiredView(source, R.id.b2f_dqrtz_monut, "field 'b2f_dqrtz_monut'");
    target.b2f_dqrtz_monut = finder.castView(view, R.id.b2f_dqrtz_monut, "field 'b2f_dqrtz_monut'");
    view = finder.findRequiredView(source, R.id.b2f_dqh_mont, "field 'b2f_dqh_mont'");
    target.b2f_dqh_mont = finder.castView(view, R.id.b2f_dqh_mont, "field 'b2f_dqh_mont'");
    view = finder.findRequiredView(source, R.id.b2f_dsg_mont, "field 'b2f_dsg_mont'");
    target.b2f_dsg_mont = finder.castView(view, R.id.b2f_dsg_mont, "field 'b2f_dsg_mont'");
    // These four areas are bound only for clicks, so no field is assigned here and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.djd_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dqrtz_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dqh_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dsg_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the nine fields set in bind so the activity stops holding the views; listeners
   * already attached to the views stay on them.
   */
  @Override public void unbind(T target) {
    target.monthPre = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.monthNext = null;
    target.mViewPager = null;
    target.djd_monut = null;
    target.b2f_dqrtz_monut = null;
    target.b2f_dqh_mont = null;
    target.b2f_dsg_mont = null;
  }
}
