/*
 * Copies each view of the activity's layout into the field of a BindBankCarActivity that matches
 * its resource id, and clears those fields again in unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

/**
 * ButterKnife passes the activity or view to search as source; the T bound lets one binder serve
 * subclasses of the activity as well.
 */
public class BindBankCarActivity$$ViewBinder<T extends com.ixreren.antworker.activity.BindBankCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'");
    target.ed_name = finder.castView(view, R.id.ed_name, "field 'ed_name'");
    view = finder.findRequiredView(source, R.id.ed_bank_address, "field 'ed_bank_address'");
    target.ed_bank_address = finder.castView(view, R.id.ed_bank_address, "field 'ed_bank_address'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_bind_ok, "field 'tv_bind_ok'");
    target.tv_bind_ok = finder.castView(view, R.id.tv_bind_ok, "field 'tv_bind_ok'");
    view = finder.findRequiredView(source, R.id.ed_bank_car, "field 'ed_bank_car'");
    target.ed_bank_car = finder.castView(view, R.id.ed_bank_car, "field 'ed_bank_car'");
    view = finder.findRequiredView(source, R.id.iv_clear_input, "field 'iv_clear_input'");
    target.iv_clear_input = finder.castView(view, R.id.iv_clear_input, "field 'iv_clear_input'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding the views of a destroyed
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.ed_name = null;
    target.ed_bank_address = null;
    target.tv_bank_name = null;
    target.tv_bind_ok = null;
    target.ed_bank_car = null;
    target.iv_clear_input = null;
  }
}
