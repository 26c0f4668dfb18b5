/*
 * Looks up the three views CouponHistoryActivity needs by id, casts each to its field's type and
 * assigns it in bind. unbind sets the same three fields back to null. No click listeners are
 * attached here.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponHistoryActivity$$ViewBinder<T extends CouponHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
    // mRefresh is bound from rl_pj, the same id the available-coupon layout uses for its refresh
    // container.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    target.tv_jyrecord_null = (TextView) finder.castView(view, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
    target.mRefresh = null;
    target.tv_jyrecord_null = null;
  }
}
