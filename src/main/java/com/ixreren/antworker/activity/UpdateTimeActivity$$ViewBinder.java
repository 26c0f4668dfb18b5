/*
 * Looks up each view the UpdateTimeActivity layout must contain and stores it in the matching
 * field of the target activity. For the clickable views it attaches a debounced listener that
 * passes every click to target.onClick, which then switches on the view id. bind has to run after
 * the content view is set so that the ids can be found. unbind clears the stored fields again.
 */
package com.ixreren.antworker.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * Generic over the activity type, so subclasses of UpdateTimeActivity can be bound with the same
 * field and method wiring.
 */
public class UpdateTimeActivity$$ViewBinder<T extends com.ixreren.antworker.activity.UpdateTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description if the id is absent, so a
    // missing view shows up at bind time rather than as a later null. castView does the same when
    // the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = (ImageView) finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // DebouncingOnClickListener drops further clicks until the pending one has been handled and
    // the main thread has run again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = (View) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = (TextView) finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = (View) finder.findRequiredView(source, R.id.month_next, "field 'monthNext' and method 'onClick'");
    target.monthNext = (ImageView) finder.castView(view, R.id.month_next, "field 'monthNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vp_calendar, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_calendar, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.shangwu_time, "field 'shangwu_time' and method 'onClick'");
    target.shangwu_time = (TextView) finder.castView(view, R.id.shangwu_time, "field 'shangwu_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.xiawu_time, "field 'xiawu_time' and method 'onClick'");
    target.xiawu_time = (TextView) finder.castView(view, R.id.xiawu_time, "field 'xiawu_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.update_time_descrite, "field 'update_time_descrite'");
    target.update_time_descrite = (EditText) finder.castView(view, R.id.update_time_descrite, "field 'update_time_descrite'");
    view = (View) finder.findRequiredView(source, R.id.update_resaonLayout, "field 'update_resaonLayout' and method 'onClick'");
    target.update_resaonLayout = (RelativeLayout) finder.castView(view, R.id.update_resaonLayout, "field 'update_resaonLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.update_resaon_tv, "field 'update_resaon_tv'");
    target.update_resaon_tv = (TextView) finder.castView(view, R.id.update_resaon_tv, "field 'update_resaon_tv'");
    // The cancel and confirm views are looked up only to attach listeners. No field keeps them,
    // which is why unbind does not touch them.
    view = (View) finder.findRequiredView(source, R.id.cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sure_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.monthPre = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.monthNext = null;
    target.mViewPager = null;
    target.shangwu_time = null;
    target.xiawu_time = null;
    target.update_time_descrite = null;
    target.update_resaonLayout = null;
    target.update_resaon_tv = null;
  }
}
