/*
 * Connects ContectMobileHistoryActivity to its layout: bind finds the list view and two text views
 * by id and stores them in the activity's fields. It also sends clicks on both text views to the
 * activity's onClick through debouncing listeners. unbind nulls the three fields so the activity
 * stops holding the views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class ContectMobileHistoryActivity$$ViewBinder<T extends ContectMobileHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // all three views are required.
    view = finder.findRequiredView(source, R.id.contact_listview, "field 'contact_listview'");
    target.contact_listview = finder.castView(view, R.id.contact_listview, "field 'contact_listview'");
    view = finder.findRequiredView(source, R.id.sure_button, "field 'sure_button' and method 'onClick'");
    target.sure_button = finder.castView(view, R.id.sure_button, "field 'sure_button'");
    // Both listeners call the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right' and method 'onClick'");
    target.to_title_right = finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.contact_listview = null;
    target.sure_button = null;
    target.to_title_right = null;
  }
}
