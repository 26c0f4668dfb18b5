/*
 * Binds OrderPinPaiActivity's list, search box, centre letter view and letter index to its fields,
 * and makes to_title_right forward clicks to target.onClick through a debouncing listener. unbind
 * nulls the four fields only; to_title_right has no field, and its listener stays on the view.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class OrderPinPaiActivity$$ViewBinder<T extends OrderPinPaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pinpai_listview, "field 'pinpai_listview'");
    target.pinpai_listview = finder.castView(view, R.id.pinpai_listview, "field 'pinpai_listview'");
    view = finder.findRequiredView(source, R.id.pinpai_search, "field 'pinpai_search'");
    target.pinpai_search = finder.castView(view, R.id.pinpai_search, "field 'pinpai_search'");
    // The id show_letter_in_center fills the field named textView, so here the field name and the
    // id differ.
    view = finder.findRequiredView(source, R.id.show_letter_in_center, "field 'textView'");
    target.textView = finder.castView(view, R.id.show_letter_in_center, "field 'textView'");
    view = finder.findRequiredView(source, R.id.letter_index_view, "field 'letterIndexView'");
    target.letterIndexView = finder.castView(view, R.id.letter_index_view, "field 'letterIndexView'");
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    // The activity's init sets a new listener on this same view after binding, which replaces this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pinpai_listview = null;
    target.pinpai_search = null;
    target.textView = null;
    target.letterIndexView = null;
  }
}
