/*
 * Connects WuliaoAddActivity to its layout. bind stores seven views in the target's fields after
 * casting each to the field type. It also attaches click handlers to three views that all forward
 * to the single target.onClick, which tells them apart by view id. unbind nulls only the seven
 * fields; the listeners stay on the views.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class WuliaoAddActivity$$ViewBinder<T extends WuliaoAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wuliao_code, "field 'wuliao_code'");
    target.wuliao_code = finder.castView(view, R.id.wuliao_code, "field 'wuliao_code'");
    view = finder.findRequiredView(source, R.id.wuliao_name, "field 'wuliao_name'");
    target.wuliao_name = finder.castView(view, R.id.wuliao_name, "field 'wuliao_name'");
    view = finder.findRequiredView(source, R.id.et_length, "field 'et_length'");
    target.et_length = finder.castView(view, R.id.et_length, "field 'et_length'");
    view = finder.findRequiredView(source, R.id.et_width, "field 'et_width'");
    target.et_width = finder.castView(view, R.id.et_width, "field 'et_width'");
    view = finder.findRequiredView(source, R.id.image_jiantou, "field 'image_jiantou'");
    target.image_jiantou = finder.castView(view, R.id.image_jiantou, "field 'image_jiantou'");
    // wuliao_layout and checkbaoguan each serve as both a stored field and a click source, so the
    // description names both uses and a missing id reports both.
    view = finder.findRequiredView(source, R.id.wuliao_layout, "field 'wuliao_layout' and method 'onClick'");
    target.wuliao_layout = finder.castView(view, R.id.wuliao_layout, "field 'wuliao_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbaoguan, "field 'checkbaoguan' and method 'onClick'");
    target.checkbaoguan = finder.castView(view, R.id.checkbaoguan, "field 'checkbaoguan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // save_button gets a listener but no field, so unbind has nothing to clear for it;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view = finder.findRequiredView(source, R.id.save_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wuliao_code = null;
    target.wuliao_name = null;
    target.et_length = null;
    target.et_width = null;
    target.image_jiantou = null;
    target.wuliao_layout = null;
    target.checkbaoguan = null;
  }
}
