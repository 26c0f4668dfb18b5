/*
 * Connects the registration layout to RegistActivity. bind looks up fourteen required views by id
 * and stores each one in the matching field of the target, cast to its declared type. For tvYan,
 * tvRegist, tvXieyi and tongyi_button it also installs a click listener that forwards the clicked
 * view to target.onClick, which switches on the view id. unbind nulls the same fourteen fields. A
 * layout missing any id makes bind fail at once, with the field named in the message.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class RegistActivity$$ViewBinder<T extends com.ixreren.antworker.activity.RegistActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    target.zhuceEtPhone = finder.castView(view, R.id.zhuce_et_phone, "field 'zhuceEtPhone'");
    // The description names both the field and the method, because a missing view breaks the field
    // and the onClick wiring alike.
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step queued by the previous click, so a fast double tap calls onClick once. The
    // flag it uses is shared by every view with such a listener, not only this one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view; onClick tells the four sources apart by its id.
          target.onClick(p0);
        }
      });
    // tv1 to tv4 are plain fields with no listener; the activity fills them with single
    // characters.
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_yaoqingren, "field 'etYaoqingren'");
    target.etYaoqingren = finder.castView(view, R.id.et_yaoqingren, "field 'etYaoqingren'");
    view = finder.findRequiredView(source, R.id.yanzhengma_code, "field 'yanzhengma_code'");
    target.yanzhengma_code = finder.castView(view, R.id.yanzhengma_code, "field 'yanzhengma_code'");
    view = finder.findRequiredView(source, R.id.tuijianren_number, "field 'tuijianren_number'");
    target.tuijianren_number = finder.castView(view, R.id.tuijianren_number, "field 'tuijianren_number'");
    view = finder.findRequiredView(source, R.id.tuijian_destrice, "field 'tuijian_destrice'");
    target.tuijian_destrice = finder.castView(view, R.id.tuijian_destrice, "field 'tuijian_destrice'");
    // tongyi_button is cast to the ImageView declared in the activity; castView fails if the
    // element with this id in the layout is not an ImageView.
    view = finder.findRequiredView(source, R.id.tongyi_button, "field 'tongyi_button' and method 'onClick'");
    target.tongyi_button = finder.castView(view, R.id.tongyi_button, "field 'tongyi_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same fourteen fields that bind set, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.zhuceEtPhone = null;
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
    target.tvRegist = null;
    target.tvXieyi = null;
    target.etYaoqingren = null;
    target.yanzhengma_code = null;
    target.tuijianren_number = null;
    target.tuijian_destrice = null;
    target.tongyi_button = null;
  }
}
