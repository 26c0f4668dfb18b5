/*
 * Finds the required tv_use_rule_coupon view in the usage-rule layout, casts it to TextView and
 * stores it on the activity. unbind clears that single field so the activity no longer holds the
 * view.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class CouponUseRuleActivity$$ViewBinder<T extends CouponUseRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_use_rule_coupon, "field 'tv_use_rule_coupon'");
    target.tv_use_rule_coupon = (TextView) finder.castView(view, R.id.tv_use_rule_coupon, "field 'tv_use_rule_coupon'");
  }

  @Override
  public void unbind(T target) {
    target.tv_use_rule_coupon = null;
  }
}
