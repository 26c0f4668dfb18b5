/*
 * Butter Knife view binder for AboutUsActivity. bind looks up the two required TextViews by
 * resource id and assigns them to the activity's fields. unbind nulls both fields so the activity
 * no longer holds the views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvBanben = null;
    target.tvContent = null;
  }
}
