/*
 * Binds three views from the activity layout to fields on an AnliZhanshiActivity and sends clicks
 * on the to_title_right and add_image views to its onClick. bind must run before the activity
 * reads those fields, and unbind clears them again.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class AnliZhanshiActivity$$ViewBinder<T extends AnliZhanshiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.image_Listview, "field 'image_Listview'");
    target.image_Listview = finder.castView(view, R.id.image_Listview, "field 'image_Listview'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.image_number, "field 'image_number'");
    target.image_number = finder.castView(view, R.id.image_number, "field 'image_number'");
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared here, and the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.image_Listview = null;
    target.editText = null;
    target.image_number = null;
  }
}
