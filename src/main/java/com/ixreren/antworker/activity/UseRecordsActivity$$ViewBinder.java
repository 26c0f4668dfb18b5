/*
 * Binds the three views of the use-records screen into UseRecordsActivity's fields. bind looks up
 * each required id in the given source and casts it to the field's type, and unbind clears the
 * same three fields so the activity no longer holds those views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseRecordsActivity$$ViewBinder<T extends UseRecordsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, so the content view must
   * be set before bind runs.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_recl_card, "field 'recruitmentReclCard'");
    target.recruitmentReclCard = (CustomRecyclerView) finder.castView(view, R.id.message_recl_card, "field 'recruitmentReclCard'");
    view = finder.findRequiredView(source, R.id.lay_empty_card, "field 'layEmptyCard'");
    target.layEmptyCard = (LinearLayout) finder.castView(view, R.id.lay_empty_card, "field 'layEmptyCard'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh_card, "field 'mRefreshCard'");
    target.mRefreshCard = (SmartRefreshLayout) finder.castView(view, R.id.rl_myorder_refresh_card, "field 'mRefreshCard'");
  }

  @Override public void unbind(T target) {
    target.recruitmentReclCard = null;
    target.layEmptyCard = null;
    target.mRefreshCard = null;
  }
}
