/*
 * Finds the nine views PhoneCheckActivity needs by id and stores them in its fields, and routes
 * clicks on tv_yan and tv_next to the activity's onClick through debouncing listeners. unbind sets
 * every one of those fields back to null.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class PhoneCheckActivity$$ViewBinder<T extends com.ixreren.antworker.activity.PhoneCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    target.zhuceEtPhone = finder.castView(view, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    // The description names both the field and the click method, so a missing view reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled and the listener re-enabled, so a double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Both buttons share one onClick, which switches on the view id to tell them apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // yanzhengma_code is a separate input from etYan; CheckYanM reads the code from this field.
    view = finder.findRequiredView(source, R.id.yanzhengma_code, "field 'yanzhengma_code'");
    target.yanzhengma_code = finder.castView(view, R.id.yanzhengma_code, "field 'yanzhengma_code'");
  }

  @Override
  public void unbind(T target) {
    target.zhuceEtPhone = null;
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
    target.tvNext = null;
    target.yanzhengma_code = null;
  }
}
