/*
 * Binds MyWorkMateActivity's RecyclerView and empty-list TextView by view id through ButterKnife's
 * Finder, and clears both fields again on unbind.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class MyWorkMateActivity$$ViewBinder<T extends MyWorkMateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // goes into that failure's message.
    view = finder.findRequiredView(source, R.id.rv_work_mates, "field 'rv_work_mates'");
    target.rv_work_mates = finder.castView(view, R.id.rv_work_mates, "field 'rv_work_mates'");
    view = finder.findRequiredView(source, R.id.tv_phonelist_null, "field 'tvPhonelistNull'");
    target.tvPhonelistNull = finder.castView(view, R.id.tv_phonelist_null, "field 'tvPhonelistNull'");
  }

  @Override
  public void unbind(T target) {
    target.rv_work_mates = null;
    target.tvPhonelistNull = null;
  }
}
