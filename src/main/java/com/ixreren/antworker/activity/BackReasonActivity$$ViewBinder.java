/*
 * Binds the rv_backreason list and the tv_backreason_null empty-state text of BackReasonActivity
 * into its fields, failing through findRequiredView if either is missing from the layout. unbind
 * sets both fields back to null. No click listeners are attached.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class BackReasonActivity$$ViewBinder<T extends BackReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_backreason, "field 'rvBackreason'");
    target.rvBackreason = finder.castView(view, R.id.rv_backreason, "field 'rvBackreason'");
    view = finder.findRequiredView(source, R.id.tv_backreason_null, "field 'tvBackreasonNull'");
    target.tvBackreasonNull = finder.castView(view, R.id.tv_backreason_null, "field 'tvBackreasonNull'");
  }

  @Override public void unbind(T target) {
    target.rvBackreason = null;
    target.tvBackreasonNull = null;
  }
}
