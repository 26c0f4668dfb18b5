/*
 * Connects the verification-code screen's layout views to the activity's fields. bind looks up
 * each required view by id in the source and casts it into the matching field of the target. For
 * the two clickable views it also attaches debounced listeners that forward to target.onClick.
 * unbind sets the same nine fields back to null, so the target keeps no references to the views.
 * bind must run after the layout is inflated and before any field is used.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class YanzhengmaActivity$$ViewBinder<T extends com.ixreren.antworker.activity.YanzhengmaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so a layout missing any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap on the resend view
    // does not trigger two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.et_yan, "field 'etYan'");
    target.etYan = finder.castView(view, R.id.et_yan, "field 'etYan'");
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    // Same forwarding as for tv_yan: both clickable views share target.onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuijian_destrice, "field 'tuijian_destrice'");
    target.tuijian_destrice = finder.castView(view, R.id.tuijian_destrice, "field 'tuijian_destrice'");
    view = finder.findRequiredView(source, R.id.telphone_text, "field 'telphone_text'");
    target.telphone_text = finder.castView(view, R.id.telphone_text, "field 'telphone_text'");
  }

  @Override
  public void unbind(T target) {
    // These are the same nine fields that bind assigns; any field added to bind needs a matching
    // null here.
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
    target.tvRegist = null;
    target.tuijian_destrice = null;
    target.telphone_text = null;
  }
}
