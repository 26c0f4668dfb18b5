/*
 * Connects TeshuRemakActivity to its layout views. bind looks up each of five ids with
 * findRequiredView, casts the found view to the type of the matching target field and stores it
 * there. unbind sets the same five fields back to null, so the activity holds no view references
 * after teardown.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class TeshuRemakActivity$$ViewBinder<T extends TeshuRemakActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout, so every id listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.comment_remark, "field 'comment_remark'");
    target.comment_remark = finder.castView(view, R.id.comment_remark, "field 'comment_remark'");
    view = finder.findRequiredView(source, R.id.remark_content, "field 'remark_content'");
    target.remark_content = finder.castView(view, R.id.remark_content, "field 'remark_content'");
    view = finder.findRequiredView(source, R.id.tv_vave_button, "field 'tv_vave_button'");
    target.tv_vave_button = finder.castView(view, R.id.tv_vave_button, "field 'tv_vave_button'");
    view = finder.findRequiredView(source, R.id.input_layout, "field 'input_layout'");
    target.input_layout = finder.castView(view, R.id.input_layout, "field 'input_layout'");
    view = finder.findRequiredView(source, R.id.button_layout, "field 'button_layout'");
    target.button_layout = finder.castView(view, R.id.button_layout, "field 'button_layout'");
  }

  @Override
  public void unbind(T target) {
    target.comment_remark = null;
    target.remark_content = null;
    target.tv_vave_button = null;
    target.input_layout = null;
    target.button_layout = null;
  }
}
