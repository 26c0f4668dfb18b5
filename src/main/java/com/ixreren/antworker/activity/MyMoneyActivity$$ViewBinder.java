/*
 * Connects MyMoneyActivity's layout to the activity. bind looks up six TextViews by resource id
 * and stores them in the activity's fields. It then gives seven other views a click listener that
 * passes the tapped view to target.onClick, where a switch on its id picks the action. unbind
 * clears the six fields again. Views must already be in the hierarchy, so bind has to run after
 * the content view is set.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an exception naming the quoted field or method when the id is not
   * found in source. A layout missing any of these thirteen ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'");
    // castView converts the found View to the field's TextView type, using the same id and
    // description if the cast fails.
    target.money_tv = finder.castView(view, R.id.money_tv, "field 'money_tv'");
    view = finder.findRequiredView(source, R.id.keyong_money, "field 'keyong_money'");
    target.keyong_money = finder.castView(view, R.id.keyong_money, "field 'keyong_money'");
    view = finder.findRequiredView(source, R.id.lock_money, "field 'lock_money'");
    target.lock_money = finder.castView(view, R.id.lock_money, "field 'lock_money'");
    view = finder.findRequiredView(source, R.id.daishou_money, "field 'daishou_money'");
    target.daishou_money = finder.castView(view, R.id.daishou_money, "field 'daishou_money'");
    view = finder.findRequiredView(source, R.id.yajin_money, "field 'yajin_money'");
    target.yajin_money = finder.castView(view, R.id.yajin_money, "field 'yajin_money'");
    view = finder.findRequiredView(source, R.id.baozhang_money, "field 'baozhang_money'");
    target.baozhang_money = finder.castView(view, R.id.baozhang_money, "field 'baozhang_money'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap opens one screen instead of two. All seven listeners share the single target.onClick.
    view = finder.findRequiredView(source, R.id.money_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lock_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daishou_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yajin_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baozhangjin_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tixian_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six view fields so the activity no longer holds those TextViews after unbinding.
   */
  @Override public void unbind(T target) {
    target.money_tv = null;
    target.keyong_money = null;
    target.lock_money = null;
    target.daishou_money = null;
    target.yajin_money = null;
    target.baozhang_money = null;
  }
}
