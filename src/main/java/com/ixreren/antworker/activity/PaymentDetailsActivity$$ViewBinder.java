/*
 * Looks up each view the payment screen needs in the given source by resource id, casts it to its
 * field's type and stores it on the target activity. It then routes the clicks of four of those
 * views to the activity's single onClick(View). bind must run before the activity touches any of
 * these fields. unbind clears the fields again but leaves the click listeners on the views.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * T is bound to PaymentDetailsActivity, so this binder can write that class's package-private
 * fields and call its onClick directly.
 */
public class PaymentDetailsActivity$$ViewBinder<T extends com.ixreren.antworker.activity.PaymentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines first fetches the view, then casts
    // it into the matching field.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // in the source, so every id below must exist in the layout.
    view = finder.findRequiredView(source, R.id.order_price, "field 'order_price'");
    target.order_price = finder.castView(view, R.id.order_price, "field 'order_price'");
    view = finder.findRequiredView(source, R.id.order_pingtai_price, "field 'order_pingtai_price'");
    target.order_pingtai_price = finder.castView(view, R.id.order_pingtai_price, "field 'order_pingtai_price'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'check_box'");
    target.check_box = finder.castView(view, R.id.check_box, "field 'check_box'");
    // gongzong_layout both fills a field and gets a listener, hence the combined description.
    view = finder.findRequiredView(source, R.id.gongzong_layout, "field 'gongzong_layout' and method 'onClick'");
    target.gongzong_layout = finder.castView(view, R.id.gongzong_layout, "field 'gongzong_layout'");
    // The debouncing listener lets one click through and ignores more until it re-enables on a
    // later main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_price, "field 'total_price'");
    target.total_price = finder.castView(view, R.id.total_price, "field 'total_price'");
    view = finder.findRequiredView(source, R.id.sure_pay, "field 'sure_pay' and method 'onClick'");
    target.sure_pay = finder.castView(view, R.id.sure_pay, "field 'sure_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id invoiceRate lands in the field fuweifei_invoiceRate; the field name does
    // not follow the id here.
    view = finder.findRequiredView(source, R.id.invoiceRate, "field 'fuweifei_invoiceRate'");
    target.fuweifei_invoiceRate = finder.castView(view, R.id.invoiceRate, "field 'fuweifei_invoiceRate'");
    view = finder.findRequiredView(source, R.id.order_master_price, "field 'order_master_price'");
    target.order_master_price = finder.castView(view, R.id.order_master_price, "field 'order_master_price'");
    view = finder.findRequiredView(source, R.id.ykj_layout, "field 'ykj_layout'");
    target.ykj_layout = finder.castView(view, R.id.ykj_layout, "field 'ykj_layout'");
    view = finder.findRequiredView(source, R.id.xj_layout, "field 'xj_layout'");
    target.xj_layout = finder.castView(view, R.id.xj_layout, "field 'xj_layout'");
    view = finder.findRequiredView(source, R.id.xj_money_layout, "field 'xj_money_layout'");
    target.xj_money_layout = finder.castView(view, R.id.xj_money_layout, "field 'xj_money_layout'");
    view = finder.findRequiredView(source, R.id.ykj_money_layout, "field 'ykj_money_layout'");
    target.ykj_money_layout = finder.castView(view, R.id.ykj_money_layout, "field 'ykj_money_layout'");
    view = finder.findRequiredView(source, R.id.xj_pingtai_price, "field 'xj_pingtai_price'");
    target.xj_pingtai_price = finder.castView(view, R.id.xj_pingtai_price, "field 'xj_pingtai_price'");
    view = finder.findRequiredView(source, R.id.invoiceRate2, "field 'invoiceRate2'");
    target.invoiceRate2 = finder.castView(view, R.id.invoiceRate2, "field 'invoiceRate2'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.gzzrxPrice, "field 'gzzrxPrice'");
    target.gzzrxPrice = finder.castView(view, R.id.gzzrxPrice, "field 'gzzrxPrice'");
    view = finder.findRequiredView(source, R.id.insurerMoneyInfo, "field 'insurerMoneyInfo'");
    target.insurerMoneyInfo = finder.castView(view, R.id.insurerMoneyInfo, "field 'insurerMoneyInfo'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'total_layout'");
    target.total_layout = finder.castView(view, R.id.total_layout, "field 'total_layout'");
    // to_title_right and look_payment get only a listener and no field, which is why unbind does
    // not touch them.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_payment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eighteen bound fields are nulled; the listeners set in bind stay on their views.
    target.order_price = null;
    target.order_pingtai_price = null;
    target.check_box = null;
    target.gongzong_layout = null;
    target.total_price = null;
    target.sure_pay = null;
    target.fuweifei_invoiceRate = null;
    target.order_master_price = null;
    target.ykj_layout = null;
    target.xj_layout = null;
    target.xj_money_layout = null;
    target.ykj_money_layout = null;
    target.xj_pingtai_price = null;
    target.invoiceRate2 = null;
    target.tip = null;
    target.gzzrxPrice = null;
    target.insurerMoneyInfo = null;
    target.total_layout = null;
  }
}
