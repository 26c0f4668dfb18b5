/*
 * Connects a PermissionMobileCheckActivity's views to its fields. bind looks up each required view
 * by id in source and casts it into the matching field on target. For ploygonImage and tv_yan it
 * also attaches click listeners that forward to target.onClick. unbind sets every bound field back
 * to null so the activity stops holding those views.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class PermissionMobileCheckActivity$$ViewBinder<T extends com.ixreren.antworker.activity.PermissionMobileCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method for the error message.
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage' and method 'onClick'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the click to
    // the activity's onClick, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The remaining views are bound to fields only, with no listener attached.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.et_yan, "field 'etYan'");
    target.etYan = finder.castView(view, R.id.et_yan, "field 'etYan'");
  }

  /**
   * Nulls the same nine fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.ploygonImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
  }
}
