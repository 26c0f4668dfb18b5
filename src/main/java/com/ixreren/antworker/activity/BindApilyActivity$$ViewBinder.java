/*
 * Binds BindApilyActivity's three annotated views. bind finds each one by id in the source and
 * casts it into the matching field. findRequiredView fails with the field name in its message when
 * an id is missing, so bind has to run after the layout is set. unbind sets the fields back to
 * null.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class BindApilyActivity$$ViewBinder<T extends com.ixreren.antworker.activity.BindApilyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhifubao_layout, "field 'zhifubao_layout'");
    target.zhifubao_layout = finder.castView(view, R.id.zhifubao_layout, "field 'zhifubao_layout'");
    view = finder.findRequiredView(source, R.id.card_layout, "field 'card_layout'");
    target.card_layout = finder.castView(view, R.id.card_layout, "field 'card_layout'");
    view = finder.findRequiredView(source, R.id.bangding, "field 'bangding'");
    target.bangding = finder.castView(view, R.id.bangding, "field 'bangding'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding its views after unbinding.
    target.zhifubao_layout = null;
    target.card_layout = null;
    target.bangding = null;
  }
}
