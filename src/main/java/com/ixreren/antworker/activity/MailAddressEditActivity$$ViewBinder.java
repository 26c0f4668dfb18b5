/*
 * Wires the mail address edit screen's views into MailAddressEditActivity. bind finds each
 * required view by resource id in the source and casts it into the target's field. Clicks on the
 * save view and on the delete_tel view both go to the target's single onClick. unbind sets the
 * fields back to null.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class MailAddressEditActivity$$ViewBinder<T extends MailAddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is missing, so the layout
    // must contain every id used here.
    view = finder.findRequiredView(source, R.id.address_name, "field 'address_name'");
    target.address_name = finder.castView(view, R.id.address_name, "field 'address_name'");
    view = finder.findRequiredView(source, R.id.address_telphone, "field 'address_telphone'");
    target.address_telphone = finder.castView(view, R.id.address_telphone, "field 'address_telphone'");
    view = finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.address_detail, "field 'addressDetail'");
    view = finder.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'onClick'");
    target.save_address = finder.castView(view, R.id.save_address, "field 'save_address'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on save calls
    // onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_code, "field 'address_code'");
    target.address_code = finder.castView(view, R.id.address_code, "field 'address_code'");
    // delete_tel is looked up only to attach a listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.delete_tel, "method 'onClick'");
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
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.address_name = null;
    target.address_telphone = null;
    target.addressDetail = null;
    target.save_address = null;
    target.address_code = null;
  }
}
