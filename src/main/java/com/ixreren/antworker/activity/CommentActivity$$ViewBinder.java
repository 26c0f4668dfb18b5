/*
 * Binds the view with id comment_listview from the inflated layout into CommentActivity's
 * comment_listview field, and sets that field back to null on unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class CommentActivity$$ViewBinder<T extends com.ixreren.antworker.activity.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted field name
    // goes into the error message.
    view = finder.findRequiredView(source, R.id.comment_listview, "field 'comment_listview'");
    target.comment_listview = finder.castView(view, R.id.comment_listview, "field 'comment_listview'");
  }

  @Override public void unbind(T target) {
    target.comment_listview = null;
  }
}
