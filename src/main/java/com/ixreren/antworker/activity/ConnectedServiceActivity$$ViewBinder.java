/*
 * Binds ConnectedServiceActivity's four view fields from its layout and routes clicks on five
 * views to its onClick method. Each click goes through ButterKnife's DebouncingOnClickListener,
 * which drops a repeat click that comes before the current one has been dispatched. Every listener
 * calls the same target.onClick, which tells the sources apart by view id.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class ConnectedServiceActivity$$ViewBinder<T extends com.ixreren.antworker.activity.ConnectedServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // other_image is bound both as a field and as a click source, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.other_image, "field 'other_image' and method 'onClick'");
    target.other_image = finder.castView(view, R.id.other_image, "field 'other_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_yewuTypa, "field 'gridview_yewuTypa'");
    target.gridview_yewuTypa = finder.castView(view, R.id.gridview_yewuTypa, "field 'gridview_yewuTypa'");
    view = finder.findRequiredView(source, R.id.other_edit, "field 'other_edit'");
    target.other_edit = finder.castView(view, R.id.other_edit, "field 'other_edit'");
    view = finder.findRequiredView(source, R.id.otherType_layout, "field 'otherType_layout'");
    target.otherType_layout = finder.castView(view, R.id.otherType_layout, "field 'otherType_layout'");
    // yewu_sure, other, other_layout and to_title_right get only a click listener, because the
    // activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.yewu_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_layout, "method 'onClick'");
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

  /**
   * Only the four fields are nulled here; the click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.other_image = null;
    target.gridview_yewuTypa = null;
    target.other_edit = null;
    target.otherType_layout = null;
  }
}
