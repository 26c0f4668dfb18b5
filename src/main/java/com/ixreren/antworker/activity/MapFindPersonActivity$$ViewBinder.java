/*
 * Binds the map screen's views into MapFindPersonActivity. Each required id is found in the source
 * and cast into its field. Clicks on the delete, title-right, phone, back and search views all go
 * to the one onClick, which tells them apart by view id. Back and search are bound only for clicks
 * and get no field. unbind nulls the ten fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class MapFindPersonActivity$$ViewBinder<T extends MapFindPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_site, "field 'etSite'");
    target.etSite = finder.castView(view, R.id.et_site, "field 'etSite'");
    // ivDelete is both stored in a field and given a listener, so the same view object serves both
    // uses.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_search, "field 'laySearch'");
    target.laySearch = finder.castView(view, R.id.lay_search, "field 'laySearch'");
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'toTitleRight' and method 'onClick'");
    target.toTitleRight = finder.castView(view, R.id.to_title_right, "field 'toTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
    // The view is cast to the AMap MapView type, and the activity forwards its lifecycle calls to
    // it.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // back_button and iv_search are looked up only to attach listeners, yet a layout without them
    // fails binding just as a missing field would.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Views bound only for clicks have no field, so nothing is cleared for them here.
   */
  @Override public void unbind(T target) {
    target.etSite = null;
    target.ivDelete = null;
    target.laySearch = null;
    target.toTitleRight = null;
    target.relTitle = null;
    target.mapView = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvName = null;
    target.ivPhone = null;
  }
}
