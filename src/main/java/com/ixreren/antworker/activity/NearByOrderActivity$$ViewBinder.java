/*
 * Binds NearByOrderActivity's iv_return ImageView by id through ButterKnife's Finder, which fails
 * if the view is missing, and sets the field back to null on unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class NearByOrderActivity$$ViewBinder<T extends NearByOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return'");
    target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
  }

  @Override
  public void unbind(T target) {
    target.iv_return = null;
  }
}
