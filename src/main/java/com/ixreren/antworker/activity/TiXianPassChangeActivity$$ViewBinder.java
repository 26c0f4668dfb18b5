/*
 * Generated ButterKnife binder for TiXianPassChangeActivity. bind looks up each required view by
 * its resource ID, casts it to the type of the matching package-visible field and stores it. The
 * code, phone-change and next views get debounced click listeners that all call the same
 * target.onClick, which tells them apart by view ID. unbind clears the same ten fields so the
 * activity no longer holds its views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class TiXianPassChangeActivity$$ViewBinder<T extends TiXianPassChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an ID is missing from the layout, and the description string names
   * the field in that error. A layout change that drops one of these IDs therefore fails at bind
   * time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    target.zhuceEtPhone = finder.castView(view, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    // DebouncingOnClickListener ignores taps that come too quickly after the last one. This keeps
    // a double tap from requesting two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'");
    target.etShenfenzheng = finder.castView(view, R.id.et_shenfenzheng, "field 'etShenfenzheng'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yanzhengma_code, "field 'yanzhengma_code'");
    target.yanzhengma_code = finder.castView(view, R.id.yanzhengma_code, "field 'yanzhengma_code'");
    // update_tel has no matching field, so it is only looked up to attach the listener. That is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.update_tel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field set in bind is nulled here. A field added to bind must also be added here.
   */
  @Override public void unbind(T target) {
    target.zhuceEtPhone = null;
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
    target.etShenfenzheng = null;
    target.tvNext = null;
    target.yanzhengma_code = null;
  }
}
