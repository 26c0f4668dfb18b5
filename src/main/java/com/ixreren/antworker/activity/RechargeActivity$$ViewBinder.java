/*
 * Binds the recharge screen's views to the activity's fields and sends their clicks to its onClick
 * handler. bind looks up each view by id and casts it to the field's type. It also attaches
 * debounced listeners to the Alipay row, the WeChat row and the buy button. unbind then clears the
 * view fields so the activity no longer holds them.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids makes bind fail at that view
   * instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.lay_zhifubao, "field 'layZhifubao' and method 'onClick'");
    target.layZhifubao = finder.castView(view, R.id.lay_zhifubao, "field 'layZhifubao'");
    // DebouncingOnClickListener ignores further clicks until the next frame is posted, so a fast
    // double tap on a payment row reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_weixin, "field 'layWeixin' and method 'onClick'");
    target.layWeixin = finder.castView(view, R.id.lay_weixin, "field 'layWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gaosi_descrite_txt, "field 'gaosi_descrite_txt'");
    target.gaosi_descrite_txt = finder.castView(view, R.id.gaosi_descrite_txt, "field 'gaosi_descrite_txt'");
    // tv_buy has a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.layZhifubao = null;
    target.layWeixin = null;
    target.gaosi_descrite_txt = null;
  }
}
