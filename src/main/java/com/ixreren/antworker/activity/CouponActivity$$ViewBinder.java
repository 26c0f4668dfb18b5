/*
 * Connects CouponActivity's annotated fields and click handler to the views in its layout. bind
 * looks up each required view by id, casts it to the field's type and stores it, and unbind clears
 * those fields again. Both the history-coupon row and the title's right button send clicks to the
 * single target.onClick, which switches on the view id. bind has to run after the layout is set,
 * because findRequiredView fails when an id is missing.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView and castView report in their error when the
    // id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_skip_history_coupon, "field 'll_skip_history_coupon' and method 'onClick'");
    target.ll_skip_history_coupon = (LinearLayout) finder.castView(view, R.id.ll_skip_history_coupon, "field 'll_skip_history_coupon'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    target.tv_jyrecord_null = (TextView) finder.castView(view, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    // The field mRefresh is filled from the rl_pj id, so the layout must hold a SmartRefreshLayout
    // under that id or castView fails.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    // to_title_right is not stored in any field and only gets a click listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_skip_history_coupon = null;
    target.rv_list = null;
    target.tv_jyrecord_null = null;
    target.mRefresh = null;
  }
}
