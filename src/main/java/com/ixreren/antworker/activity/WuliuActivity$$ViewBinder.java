/*
 * Binds WuliuActivity's list view and sure_layout to its fields through ButterKnife and sends
 * debounced clicks on sure_wuliu to target.onClick. unbind clears the two fields. An id missing
 * from the layout makes bind fail.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class WuliuActivity$$ViewBinder<T extends WuliuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_listview, "field 'comment_listview'");
    target.comment_listview = finder.castView(view, R.id.comment_listview, "field 'comment_listview'");
    view = finder.findRequiredView(source, R.id.sure_layout, "field 'sure_layout'");
    target.sure_layout = finder.castView(view, R.id.sure_layout, "field 'sure_layout'");
    // No field holds sure_wuliu; only its click listener is set.
    view = finder.findRequiredView(source, R.id.sure_wuliu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.comment_listview = null;
    target.sure_layout = null;
  }
}
