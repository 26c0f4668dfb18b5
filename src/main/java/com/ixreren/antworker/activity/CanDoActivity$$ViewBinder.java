/*
 * Fills CanDoActivity's four bound view fields from the layout and clears them again. bind looks
 * up each id through the finder, which treats the view as required, and casts it to the field's
 * type. unbind nulls the same four fields so the activity stops holding those views.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.CustomGridView;

public class CanDoActivity$$ViewBinder<T extends com.ixreren.antworker.activity.CanDoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_cando, "field 'gvCando'");
    target.gvCando = (CustomGridView) finder.castView(view, R.id.gv_cando, "field 'gvCando'");
    view = finder.findRequiredView(source, R.id.rv_cando, "field 'rvCando'");
    target.rvCando = (RecyclerView) finder.castView(view, R.id.rv_cando, "field 'rvCando'");
    view = finder.findRequiredView(source, R.id.tv_cando_text, "field 'tvCandoText'");
    target.tvCandoText = (TextView) finder.castView(view, R.id.tv_cando_text, "field 'tvCandoText'");
    view = finder.findRequiredView(source, R.id.view_cando, "field 'viewCando'");
    // The field is a plain View, so the found view is stored without a cast.
    target.viewCando = view;
  }

  @Override
  public void unbind(T target) {
    target.gvCando = null;
    target.rvCando = null;
    target.tvCandoText = null;
    target.viewCando = null;
  }
}
