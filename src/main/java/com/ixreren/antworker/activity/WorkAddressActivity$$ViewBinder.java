/*
 * Connects WorkAddressActivity's views to its fields and click handler through ButterKnife. bind
 * looks up each view by id in the source and assigns sure_button, detail_address and city_address.
 * It also routes clicks on sure_button, work_address_layout and to_title_right to target.onClick.
 * unbind only clears the three field references; the click listeners set in bind are left on the
 * views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class WorkAddressActivity$$ViewBinder<T extends WorkAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so the layout must contain all
   * four ids. The string argument names the field or method in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sure_button, "field 'sure_button' and method 'onClick'");
    target.sure_button = finder.castView(view, R.id.sure_button, "field 'sure_button'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detail_address'");
    target.detail_address = finder.castView(view, R.id.detail_address, "field 'detail_address'");
    view = finder.findRequiredView(source, R.id.city_address, "field 'city_address'");
    target.city_address = finder.castView(view, R.id.city_address, "field 'city_address'");
    // Only a listener is attached here and no field holds this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.work_address_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.sure_button = null;
    target.detail_address = null;
    target.city_address = null;
  }
}
