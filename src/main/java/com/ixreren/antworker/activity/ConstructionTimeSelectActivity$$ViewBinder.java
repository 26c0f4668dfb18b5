/*
 * Binds eleven views from the layout of ConstructionTimeSelectActivity into that activity's
 * package-visible fields, and sends taps on the two month arrows to the activity's onClick. bind
 * has to run before the activity reads any of these fields. unbind later nulls the same eleven
 * fields.
 */
package com.ixreren.antworker.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

import kankan.wheel.widget.WheelView;

/**
 * The type bound T lets one binder serve ConstructionTimeSelectActivity and any subclass of it,
 * because every assignment goes through target.
 */
public class ConstructionTimeSelectActivity$$ViewBinder<T extends ConstructionTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found once and then cast into its field.
    View view;
    // The description string is used in the error that findRequiredView raises when the id is
    // absent. Every view here is therefore mandatory in the layout.
    view = (View) finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // ButterKnife's debouncing listener ignores a click that arrives while a previous debounced
    // click is still pending, so rapid double taps cannot skip two months.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both arrows call the same onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = (View) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = (View) finder.findRequiredView(source, R.id.month_next, "field 'monthNext' and method 'onClick'");
    target.monthNext = finder.castView(view, R.id.month_next, "field 'monthNext'");
    // The same debounced wiring as month_pre. This is the second of the only two click routes
    // created here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vp_calendar, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_calendar, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.id_hour, "field 'idHour'");
    target.idHour = finder.castView(view, R.id.id_hour, "field 'idHour'");
    view = (View) finder.findRequiredView(source, R.id.et_days, "field 'etDays'");
    target.etDays = finder.castView(view, R.id.et_days, "field 'etDays'");
    view = (View) finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_notice_value, "field 'tv_notice_value'");
    target.tv_notice_value = finder.castView(view, R.id.tv_notice_value, "field 'tv_notice_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit_name, "field 'tv_unit_name'");
    target.tv_unit_name = finder.castView(view, R.id.tv_unit_name, "field 'tv_unit_name'");
    view = (View) finder.findRequiredView(source, R.id.days_layout, "field 'days_layout'");
    target.days_layout = finder.castView(view, R.id.days_layout, "field 'days_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. The arrow listeners stay
    // attached to their views.
    target.monthPre = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.monthNext = null;
    target.mViewPager = null;
    target.idHour = null;
    target.etDays = null;
    target.tv_notice_title = null;
    target.tv_notice_value = null;
    target.tv_unit_name = null;
    target.days_layout = null;
  }
}
