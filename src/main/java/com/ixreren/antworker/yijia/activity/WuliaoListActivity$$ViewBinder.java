/*
 * Binds WuliaoListActivity's list view and right-hand title text to their layout ids, failing when
 * an id is missing. unbind nulls both fields, and that activity calls it from onDestroy.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class WuliaoListActivity$$ViewBinder<T extends WuliaoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.contact_listview, "field 'contact_listview'");
    target.contact_listview = (ListView) finder.castView(view, R.id.contact_listview, "field 'contact_listview'");
    view = (View) finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right'");
    // The quoted field name only labels the error raised when the id is absent or the view has the
    // wrong type.
    target.to_title_right = (TextView) finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
  }

  @Override public void unbind(T target) {
    target.contact_listview = null;
    target.to_title_right = null;
  }
}
