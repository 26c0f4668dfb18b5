/*
 * Connects the activity's list, empty-state text and refresh layout to their views for
 * ButterKnife. bind finds each view by id in the source, failing with the quoted field name if it
 * is absent, then casts the view to the field's type and stores it. unbind clears the same three
 * fields so the activity stops holding its views.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WddDetailListActivity$$ViewBinder<T extends WddDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_wdd_detail_list, "field 'rv_wdd_detail_list'");
    target.rv_wdd_detail_list = finder.castView(view, R.id.rv_wdd_detail_list, "field 'rv_wdd_detail_list'");
    view = finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    target.tv_jyrecord_null = finder.castView(view, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
  }

  @Override
  public void unbind(final T target) {
    target.rv_wdd_detail_list = null;
    target.tv_jyrecord_null = null;
    target.mRefresh = null;
  }
}
