/*
 * Binds the three views of AddServiceActivity by id. bind looks each one up through the Finder,
 * which fails when a required view is absent, and casts it into the matching field. unbind sets
 * those fields back to null so the activity no longer holds the views.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class AddServiceActivity$$ViewBinder<T extends com.ixreren.antworker.yijia.activity.AddServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field, for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.gridview2, "field 'gridview2'");
    target.gridview2 = finder.castView(view, R.id.gridview2, "field 'gridview2'");
    view = finder.findRequiredView(source, R.id.tv_vave_button, "field 'tv_vave_button'");
    target.tv_vave_button = finder.castView(view, R.id.tv_vave_button, "field 'tv_vave_button'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.gridview2 = null;
    target.tv_vave_button = null;
  }
}
