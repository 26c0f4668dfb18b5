/*
 * Binds the comment_listview ListView from the layout into a WuliuB2fActivity: bind looks up
 * R.id.comment_listview as a required view, casts it and assigns the field, and unbind sets that
 * field back to null.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class WuliuB2fActivity$$ViewBinder<T extends WuliuB2fActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_listview, "field 'comment_listview'");
    target.comment_listview = finder.castView(view, R.id.comment_listview, "field 'comment_listview'");
  }

  @Override
  public void unbind(T target) {
    target.comment_listview = null;
  }
}
