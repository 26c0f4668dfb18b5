/*
 * Looks up the order-detail views in a layout and stores each one in a field of an
 * OrderDetailMasterActivity, then clears those fields again. bind runs a find-then-assign step for
 * each field, in one fixed order, and reuses one local to hold each found view. unbind sets the
 * same fields back to null. So bind must run before the activity reads any of these fields, and
 * they read as null again after unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

/**
 * T is bounded by the activity type so the binder can write the activity's fields directly. Those
 * fields therefore cannot be private.
 */
public class OrderDetailMasterActivity$$ViewBinder<T extends OrderDetailMasterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder resolves each R.id inside source, the root that holds the layout. findRequiredView
   * throws rather than returning null when an id is absent, so a layout lacking any one of these
   * views makes bind fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only the description used in the error message if the lookup or cast
    // fails. Keep it in step with the field name when renaming.
    view = finder.findRequiredView(source, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    target.tv_bottom_statue = finder.castView(view, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    target.tv_bottom_right = finder.castView(view, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
    target.tv_bottom_right1 = finder.castView(view, R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right2, "field 'tv_bottom_right2'");
    target.tv_bottom_right2 = finder.castView(view, R.id.tv_bottom_right2, "field 'tv_bottom_right2'");
    // map_layout is assigned the found View without castView, so no type check happens here. This
    // works only while the field is declared as View.
    view = finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
    target.map_layout = view;
    // The id and the field name differ here (contact_layout feeds contact_listview). The
    // description names the field so that a failure points at the Java side.
    view = finder.findRequiredView(source, R.id.contact_layout, "field 'contact_listview'");
    target.contact_listview = finder.castView(view, R.id.contact_layout, "field 'contact_listview'");
    view = finder.findRequiredView(source, R.id.masterOrbaoxian, "field 'masterOrbaoxian'");
    target.masterOrbaoxian = finder.castView(view, R.id.masterOrbaoxian, "field 'masterOrbaoxian'");
    // view_head, like map_layout, skips the cast and takes the plain View.
    view = finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
    target.view_head = view;
    view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
    target.rel_title = finder.castView(view, R.id.rel_title, "field 'rel_title'");
    view = finder.findRequiredView(source, R.id.order_detail_head_layout, "field 'order_detail_head_layout'");
    target.order_detail_head_layout = finder.castView(view, R.id.order_detail_head_layout, "field 'order_detail_head_layout'");
    view = finder.findRequiredView(source, R.id.imageUpload, "field 'imageUpload'");
    target.imageUpload = finder.castView(view, R.id.imageUpload, "field 'imageUpload'");
    view = finder.findRequiredView(source, R.id.statusName, "field 'statusName'");
    target.statusName = finder.castView(view, R.id.statusName, "field 'statusName'");
    view = finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.statusDesc, "field 'statusDesc'");
    view = finder.findRequiredView(source, R.id.statusDescTime, "field 'statusDescTime'");
    target.statusDescTime = finder.castView(view, R.id.statusDescTime, "field 'statusDescTime'");
    view = finder.findRequiredView(source, R.id.button_master_layout, "field 'button_master_layout'");
    target.button_master_layout = finder.castView(view, R.id.button_master_layout, "field 'button_master_layout'");
    view = finder.findRequiredView(source, R.id.tuichu_work, "field 'tuichu_work'");
    target.tuichu_work = finder.castView(view, R.id.tuichu_work, "field 'tuichu_work'");
    view = finder.findRequiredView(source, R.id.lay_bottom1, "field 'lay_bottom1'");
    target.lay_bottom1 = finder.castView(view, R.id.lay_bottom1, "field 'lay_bottom1'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = finder.castView(view, R.id.image_icon, "field 'image_icon'");
    // Another id-to-field mismatch: the rl_pj view lands in mRefresh.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.current_location, "field 'current_location'");
    target.current_location = finder.castView(view, R.id.current_location, "field 'current_location'");
    view = finder.findRequiredView(source, R.id.current_location2, "field 'current_location2'");
    target.current_location2 = finder.castView(view, R.id.current_location2, "field 'current_location2'");
    view = finder.findRequiredView(source, R.id.current_location_layout, "field 'current_location_layout'");
    target.current_location_layout = finder.castView(view, R.id.current_location_layout, "field 'current_location_layout'");
    // The orderMap view is stored as mapView and is the last field bound. Any field added to bind
    // also needs a matching null in unbind.
    view = finder.findRequiredView(source, R.id.orderMap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.orderMap, "field 'mapView'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds views from the layout.
   * Any later read before another bind sees null.
   */
  @Override public void unbind(T target) {
    target.tv_bottom_statue = null;
    target.tv_bottom_right = null;
    target.tv_bottom_right1 = null;
    target.tv_bottom_right2 = null;
    target.map_layout = null;
    target.contact_listview = null;
    target.masterOrbaoxian = null;
    target.view_head = null;
    target.rel_title = null;
    target.order_detail_head_layout = null;
    target.imageUpload = null;
    target.statusName = null;
    target.statusDesc = null;
    target.statusDescTime = null;
    target.button_master_layout = null;
    target.tuichu_work = null;
    target.lay_bottom1 = null;
    target.image_icon = null;
    target.mRefresh = null;
    target.current_location = null;
    target.current_location2 = null;
    target.current_location_layout = null;
    target.mapView = null;
  }
}
