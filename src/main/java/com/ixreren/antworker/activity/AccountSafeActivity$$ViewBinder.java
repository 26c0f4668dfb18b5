/*
 * Wires an AccountSafeActivity to its inflated layout. bind looks up each required view by id in
 * the source, casts it into the matching field of the target and, for clickable ids, installs a
 * debouncing listener that forwards to the target's single onClick, which switches on the view id.
 * unbind clears the same eight fields. Two layout containers get only a listener and no field, and
 * the account-change text gets only a field.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is registered on whatever view
    // it holds at that moment, so a lookup must come before its setOnClickListener.
    View view;
    // The quoted description only feeds the error message ButterKnife raises when this id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_genghuan_phone, "field 'tvGenghuanPhone' and method 'onClick'");
    target.tvGenghuanPhone = finder.castView(view, R.id.tv_genghuan_phone, "field 'tvGenghuanPhone'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_xiu, "field 'tvPassXiu' and method 'onClick'");
    target.tvPassXiu = finder.castView(view, R.id.tv_pass_xiu, "field 'tvPassXiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_xiu, "field 'tvPayXiu' and method 'onClick'");
    target.tvPayXiu = finder.castView(view, R.id.tv_pay_xiu, "field 'tvPayXiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_xuan, "field 'ivXuan' and method 'onClick'");
    target.ivXuan = finder.castView(view, R.id.iv_xuan, "field 'ivXuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhanghu_status, "field 'tvZhanghuStatus'");
    target.tvZhanghuStatus = finder.castView(view, R.id.tv_zhanghu_status, "field 'tvZhanghuStatus'");
    view = finder.findRequiredView(source, R.id.tv_genghuan_zhanghu, "field 'tv_genghuan_zhanghu'");
    target.tv_genghuan_zhanghu = finder.castView(view, R.id.tv_genghuan_zhanghu, "field 'tv_genghuan_zhanghu'");
    // These containers are bound for clicks only, so unbind has no field of theirs to clear.
    view = finder.findRequiredView(source, R.id.lay_shoushi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_zhanghu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners stay attached to their views.
    target.tvPhone = null;
    target.tvGenghuanPhone = null;
    target.tvPassXiu = null;
    target.tvPayXiu = null;
    target.tvStatus = null;
    target.ivXuan = null;
    target.tvZhanghuStatus = null;
    target.tv_genghuan_zhanghu = null;
  }
}
